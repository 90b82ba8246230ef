/*
 * Drives SuggestionAdapter under Robolectric with stub chips. One test checks the starting order
 * and three queries by calling the filter's two steps directly. The other binds a row and clicks
 * it to check that the chosen chip reaches the ChipsInput.
 */
package app.chips;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pchmn.materialchips.ChipsInput;
import com.pchmn.materialchips.model.ChipInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Suggestions are sorted by label and filtered on the label, or on the info without spaces. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionAdapterTest {

    /**
     * A minimal chip: only label and info matter to sorting and filtering, and both avatars are
     * null.
     */
    private static ChipInterface chip(final String label, final String info) {
        return new ChipInterface() {
            public String getLabel() { return label; }
            public Drawable getAvatarDrawable() { return null; }
            public Uri getAvatarUri() { return null; }
            public String getInfo() { return info; }
        };
    }

    private static void filter(SuggestionAdapter adapter, String query) {
        SuggestionAdapter.SuggestionFilter filter = (SuggestionAdapter.SuggestionFilter) adapter.getFilter();
        // Both steps run on the test thread, so the results apply at once instead of passing
        // through Filter's background thread.
        filter.publishResults(query, filter.performFiltering(query));
    }

    @Test
    public void sortsByLabelAndFiltersOnLabelOrInfo() {
        List<ChipInterface> chips = new ArrayList<>(Arrays.asList(
                chip("plank", "555 1234"), chip("Äb crunch", null), chip("cobra", "back")));
        SuggestionAdapter adapter = new SuggestionAdapter(RuntimeEnvironment.getApplication(), null,
                chips, new ChipsInput(true), null, null);
        // The accented label sorts ahead of "cobra" and "plank", although its first code point is
        // larger than theirs.
        assertEquals("Äb crunch", adapter.visibleItems.get(0).getLabel());

        // "5551" matches "555 1234" only once the space in the info is dropped, and no label
        // contains it.
        filter(adapter, "5551");
        assertEquals(1, adapter.getItemCount());
        assertEquals("plank", adapter.visibleItems.get(0).getLabel());

        // Upper-case "CO" still finds "cobra", so label matching ignores case.
        filter(adapter, "CO");
        assertEquals(1, adapter.getItemCount());
        assertEquals("cobra", adapter.visibleItems.get(0).getLabel());

        filter(adapter, "");
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void tappingASuggestionAddsItsChip() {
        ChipsInput input = new ChipsInput(false);
        SuggestionAdapter adapter = new SuggestionAdapter(RuntimeEnvironment.getApplication(), null,
                new ArrayList<>(Arrays.asList(chip("plank", null), chip("cobra", null))), input, null, null);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // After sorting, "cobra" is at 0 and "plank" at 1, which is why the click selects plank.
        adapter.onBindViewHolder(row, 1);
        row.itemView.performClick();
        assertEquals("plank", input.getSelectedChipList().get(0).getLabel());
    }
}
