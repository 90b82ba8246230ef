// Stand-in: pchmn materialchips' ChipsInput (not served), with only what app/chips/SuggestionAdapter
// calls: whether chips show an avatar, and the chips picked from its suggestions.
package com.pchmn.materialchips;

import com.pchmn.materialchips.model.ChipInterface;

import java.util.ArrayList;
import java.util.List;

public class ChipsInput {
    private final boolean hasAvatarIcon;
    private final List<ChipInterface> selectedChips = new ArrayList<>();

    public ChipsInput(boolean hasAvatarIcon) {
        this.hasAvatarIcon = hasAvatarIcon;
    }

    public boolean chipHasAvatarIcon() {
        return hasAvatarIcon;
    }

    public void addChip(ChipInterface chip) {
        selectedChips.add(chip);
    }

    public List<ChipInterface> getSelectedChipList() {
        return selectedChips;
    }
}
