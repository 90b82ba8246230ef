/*
 * Handles the popup menu of one day row from DaysPlanAdapter, choosing the action by the clicked
 * item's title. "RENAME" opens a dialog prefilled with the day name, wired to HideDialogListener
 * and UpdatePlanNameListener. "ADD EXERCISE" stores the day's ids in "ID_STORAGE" and opens
 * CustomExercisesAddedList. Any other title deletes the day row and its exercises, then reloads
 * and redraws the list. The adapter's menuListener must be a PlanItemListener, whose host fragment
 * supplies the context, the DAOs, the day list and the adapter for every branch.
 */
package app.workout.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import androidx.appcompat.widget.PopupMenu;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.activity.custommenu.CustomExercisesAddedList;
import com.ixlevia.components.model.DaysDetails;

import app.discover.ui.CustomExerciseFragment;
import app.discover.ui.HideDialogListener;
import app.discover.ui.PlanItemListener;
import app.discover.ui.UpdatePlanNameListener;

public class DaysMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final DaysPlanAdapter adapter;
    public final View view;
    /**
     * The day whose row opened the menu; every branch reads its ids or name.
     */
    public final DaysDetails details;

    public DaysMenuItemClickListener(DaysPlanAdapter adapter, View view, DaysDetails details) {
        this.adapter = adapter;
        this.view = view;
        this.details = details;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Throws ClassCastException if menuListener is not a PlanItemListener. DaysPlanAdapter
        // only opens this menu when menuListener is non-null.
        PlanItemListener listener = (PlanItemListener) adapter.menuListener;
        // Titles are compared exactly and case-sensitively against the menu's displayed text.
        if (item.getTitle().equals("RENAME")) {
            CustomExerciseFragment host = listener.host;
            final Dialog dialog = new Dialog(host.requireContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_add_days);
            dialog.setCancelable(true);
            TextView dialogTitle = dialog.findViewById(R.id.day_name_id);
            dialogTitle.setText("Update Name");
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // Starts from the dialog window's current attributes so that only width and height
            // change.
            lp.copyFrom(dialog.getWindow().getAttributes());

            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            final EditText dayNameInput = dialog.findViewById(R.id.et_day_post);
            dayNameInput.setText(details.getDayName().toString());

            AppCompatButton bt_cancel = dialog.findViewById(R.id.bt_cancel);
            bt_cancel.setOnClickListener(new HideDialogListener(host, dialog));

            AppCompatButton bt_submit = dialog.findViewById(R.id.bt_submit);
            bt_submit.setOnClickListener(new UpdatePlanNameListener(host, dayNameInput, details, dialog));

            dialog.show();
            // The layout parameters are applied after show, once the dialog window is in use.
            dialog.getWindow().setAttributes(lp);
        } else if (item.getTitle().equals("ADD EXERCISE")) {
            Intent intent = new Intent(listener.host.requireContext(), CustomExercisesAddedList.class);
            SharedPreferences storage = listener.host.getActivity().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = storage.edit();
            editor.putString("routineId", details.routineId);
            editor.putString("type", details.dayName);
            editor.putString("dayId", details.dayId);
            // Besides the three ids, two fixed values are stored for the next screen.
            editor.putString("stretching", "yes");
            editor.putString("routineBg", "leg_workout_customize");

            editor.apply();
            listener.host.startActivity(intent);
        } else {
            // Reached for every title except the two above, so any extra menu item would also
            // delete the day.
            long dayRowId = details.getdId();
            // Removes the day row by its primary key.
            listener.host.daysDao.database.delete("daysdetails", "_id = " + dayRowId, null);
            System.out.println("the deleted Days details has the id: " + dayRowId);

            // routineId and dayId must parse as ints, or this throws after the day row has already
            // been deleted.
            int routineId = Integer.parseInt(details.routineId);

            int dayId = Integer.parseInt(details.dayId);

            // Removes every exercise that matches this routine and day pair.
            listener.host.exerciseDao.database.delete("exercisedetails", "routine_id = " + routineId + " AND day_id = " + dayId, null);

            // Reloads days for the fixed routine id "1000000", not for details.routineId. Then the
            // empty-state view and the adapter are refreshed from that list.
            listener.host.days = listener.host.daysDao.getDaysByRoutine("1000000");
            listener.host.updateNoResultVisibility();
            listener.host.adapter.replaceDays(listener.host.days);
            Toast.makeText(listener.host.getActivity(), "Deleted Successfully", Toast.LENGTH_SHORT).show();
        }
        // Reports every menu click as handled.
        return true;
    }
}
