// Stand-in: pchmn materialchips' ChipsInput (not served), with only what app/chips/SuggestionAdapter
// calls: whether chips show an avatar.
package com.pchmn.materialchips;

public class ChipsInput {
    private final boolean hasAvatarIcon;

    public ChipsInput(boolean hasAvatarIcon) {
        this.hasAvatarIcon = hasAvatarIcon;
    }

    public boolean chipHasAvatarIcon() {
        return hasAvatarIcon;
    }
}
