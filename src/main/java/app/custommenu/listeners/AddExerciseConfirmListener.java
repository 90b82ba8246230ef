/*
 * Adds one catalogue exercise to the activity's current routine day when the add dialog is
 * confirmed. onClick places the new row above the highest order_id in exercisedetails. It copies
 * the text fields and icon from the chosen MenuExerciseDetails and takes the reps or the time
 * value from the dialog, depending on displayId. It then inserts the row through
 * exerciseRepository, dismisses the dialog and finishes the activity, so every confirm ends the
 * screen.
 */
package app.custommenu.listeners;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.activity.custommenu.AllMenuExercisesList;
import com.ixlevia.components.model.MenuExerciseDetails;

public class AddExerciseConfirmListener implements View.OnClickListener {

    public final AllMenuExercisesList activity;
    public final TextView countText;
    public final MenuExerciseDetails details;
    public final LinearLayout timeLayout;
    public final LinearLayout repsLayout;
    public final Dialog dialog;

    public AddExerciseConfirmListener(
            final AllMenuExercisesList allMenuExercisesList, TextView countText, MenuExerciseDetails details, Dialog dialog, LinearLayout timeLayout, LinearLayout repsLayout) {
        this.activity = allMenuExercisesList;
        this.countText = countText;
        this.details = details;
        this.dialog = dialog;
        this.timeLayout = timeLayout;
        this.repsLayout = repsLayout;
    }

    @Override
    public void onClick(View view) {
        // countText must show a plain integer, or parseInt throws NumberFormatException before
        // anything is written.
        int count = Integer.parseInt(countText.getText().toString());
        String menuId = details.menuId;
        String bothSide = details.isBothSide;


        SQLiteDatabase db = activity.exerciseRepository.database;
        // MAX runs over the whole table, not just the current routine day, so the new order_id
        // exceeds every existing one.
        Cursor cursor = db.rawQuery("SELECT MAX(order_id)   FROM exercisedetails", null);

        String maxOrder;
        // The new order is the maximum plus 10000; for example, a largest order_id of 25000 gives
        // "35000", and the else branch falls back to "10000".
        if (cursor.moveToFirst()) {
            int max = cursor.getInt(0);
            maxOrder = String.valueOf(max + 10000);
        } else {
            maxOrder = String.valueOf(0 + 10000);
        }
        cursor.close();

        String menu_name = details.menuName;
        String menu_tips = details.tips;
        String youtube_url = details.youtubeUrl;
        String warnings = details.warnings;
        String displayId = details.displayId;
        String image = details.menuIcon;
        String type = activity.title;
        String status = "active";
        String duration = "0";

        // displayId must be non-null. "2", in any case, marks a reps exercise: the reps text goes
        // in the fourth insertExercise argument and "0" in the seventh. Any other value swaps
        // them, putting "0" fourth and the dialog's time text seventh.
        if (displayId.equalsIgnoreCase("2")) {
            TextView text = dialog.findViewById(R.id.repsvalue);
            String exerciseReps = text.getText().toString();
            activity.exerciseRepository.insertExercise(activity.routineId, activity.dayId, menuId, exerciseReps, bothSide, "1", "0", "7", duration, duration, maxOrder, menu_name, menu_tips, youtube_url, warnings, displayId, "", "", image, type, status);
            timeLayout.setVisibility(View.GONE);
            repsLayout.setVisibility(View.VISIBLE);
        } else {
            timeLayout.setVisibility(View.VISIBLE);
            repsLayout.setVisibility(View.GONE);
            TextView timetext = dialog.findViewById(R.id.timevalue);
            String exerciseDuration = timetext.getText().toString();
            activity.exerciseRepository.insertExercise(activity.routineId, activity.dayId, menuId, "0", bothSide, "1", exerciseDuration, "7", duration, duration, maxOrder, menu_name, menu_tips, youtube_url, warnings, displayId, "", "", image, type, status);
        }
        // The dialog is closed first, while its activity is still alive, and then finish ends the
        // list activity after every confirm.
        dialog.dismiss();
        activity.finish();
    }
}
