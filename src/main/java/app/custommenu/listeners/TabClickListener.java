/*
 * Shows one category's exercises when its tab button is clicked. The tab's position picks a parent
 * id from activity.menuIds, and menudetails is queried for rows with that parent_id in order_id
 * order. The result becomes both activity.menuExercises and the adapter's items. Finally the
 * clicked tab is drawn selected and the all tab and every other tab unselected.
 */
package app.custommenu.listeners;

import android.database.Cursor;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.activity.custommenu.AllMenuExercisesList;
import com.ixlevia.components.model.MenuExerciseDetails;

import java.util.LinkedList;

import app.dao.MenuExerciseDao;
import app.workout.adapter.MenuExerciseAdapter;

public class TabClickListener implements View.OnClickListener {
    public final AllMenuExercisesList activity;
    public final int position;

    public TabClickListener(AllMenuExercisesList activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // position counts from 1 here, so position 1 reads menuIds.get(0). A position of 0 would
        // throw.
        String parentId = activity.menuIds.get(position - 1);
        MenuExerciseDao menuExerciseDao = activity.menuDatabase;
        // Parsing to int first means only a number reaches the where clause; a non-numeric id
        // throws NumberFormatException before the query runs.
        int parentIdValue = Integer.parseInt(parentId);
        LinkedList<MenuExerciseDetails> exercises = new LinkedList<>();
        Cursor cursor = menuExerciseDao.database.query("menudetails", menuExerciseDao.allColumns,
                "parent_id = " + parentIdValue, new String[0], "", null, "order_id ASC");
        if (cursor != null) {
            // On an empty result the cursor is already past the last row, so the loop adds nothing
            // and the adapter shows an empty list.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                exercises.add(menuExerciseDao.fromCursor(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        }
        activity.menuExercises = exercises;
        MenuExerciseAdapter adapter = activity.adapter;
        LinkedList<MenuExerciseDetails> items = new LinkedList<>();
        adapter.items = items;
        items.addAll(activity.menuExercises);
        // notify the adapter's observers that the data changed
        adapter.notifyDataSetChanged();
        activity.allTab.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.tab_rounded_accent));
        for (Button tabButton : activity.tabButtons) {
            // Buttons are compared by reference with the clicked view, so only the button this
            // listener is attached to is highlighted.
            if (tabButton == v) {
                tabButton.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.tab_rounded_primary));
            } else {
                tabButton.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.tab_rounded_accent));
            }
        }
    }
}
