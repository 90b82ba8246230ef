/*
 * Filters the menu exercise list as the user types. Each edit redraws the tabs so the all tab
 * looks selected and rebuilds the result from the full catalogue in menuDatabase. It then hands
 * the result to the shared adapter together with the query.
 */
package app.custommenu.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.activity.custommenu.AllMenuExercisesList;
import com.ixlevia.components.model.MenuExerciseDetails;

import java.util.LinkedList;

import app.workout.adapter.MenuExerciseAdapter;

public class SearchTextWatcher implements TextWatcher {
    public final AllMenuExercisesList activity;

    public SearchTextWatcher(AllMenuExercisesList activity) {
        this.activity = activity;
    }

    /**
     * Only the finished text is needed, so the two earlier callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable editable) {
        activity.allTab.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(),
                R.drawable.tab_rounded_primary));
        for (Button tabButton : activity.tabButtons) {
            tabButton.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(),
                    R.drawable.tab_rounded_accent));
        }
        String query = editable.toString();
        LinkedList<MenuExerciseDetails> filtered = new LinkedList<>();
        for (MenuExerciseDetails details : activity.menuDatabase.getAllMenuExercises()) {
            // The match is a case-insensitive substring test on the menu name, and rows without a
            // name are skipped. An empty query keeps every named row; "PLA" matches "Side Plank".
            if (details.getMenuName() != null && details.getMenuName().toLowerCase().contains(query.toLowerCase())) {
                filtered.add(details);
            }
        }
        MenuExerciseAdapter adapter = activity.adapter;
        adapter.searchQuery = query;
        // A fresh list replaces the adapter's items, so a new result never mixes with an earlier
        // one.
        LinkedList<MenuExerciseDetails> items = new LinkedList<>();
        adapter.items = items;
        items.addAll(filtered);
        // notify the adapter's observers that the data changed
        adapter.notifyDataSetChanged();
    }
}
