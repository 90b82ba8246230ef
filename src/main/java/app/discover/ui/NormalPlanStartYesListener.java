/*
 * Handles "yes" on the normal plan's stretching prompt. It hides the prompt and writes the day's
 * routine id, day name and day id into ID_STORAGE, together with stretching "yes" and the normal
 * plan's background key. It then starts ExercisesList, which reads the stored values back.
 */
package app.discover.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.ixlevia.components.activity.article.ExercisesList;
import com.ixlevia.components.model.DaysDetails;

/**
 * Handles "yes" on the stretching prompt for a plan day. It stores the day's ids with stretching
 * "yes".
 */
public class NormalPlanStartYesListener implements View.OnClickListener {
    /**
     * All three fields are set once in the constructor; the same dialog and day also go to the no
     * handler.
     */
    public final NormalPlanFragment fragment;
    public final Dialog dialog;
    public final DaysDetails item;

    public NormalPlanStartYesListener(NormalPlanFragment fragment,
                                      Dialog dialog,
                                      DaysDetails item) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The prompt is only hidden, not dismissed, before the next screen opens.
        dialog.hide();
        Intent intent = new Intent(this.fragment.requireContext(), ExercisesList.class);
        // The intent carries no extras. Routine, day and stretching choice travel only through
        // ID_STORAGE, which is written before the intent is passed on.
        SharedPreferences sharedPref = this.fragment.getActivity().getSharedPreferences(
                "ID_STORAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("routineId", item.routineId);
        editor.putString("type", item.dayName);
        editor.putString("dayId", item.dayId);
        editor.putString("stretching", "yes");
        // The background key is fixed here, whichever day was clicked.
        editor.putString("routineBg", "yoga_workout_normal");
        editor.apply();
        this.fragment.startActivity(intent);
    }
}
