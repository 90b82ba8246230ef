/*
 * Handles "no" on the normal plan's stretching prompt. It hides the prompt and writes the day's
 * routine id, day name and day id into ID_STORAGE, together with stretching "no" and the normal
 * plan's background key. It then starts ExercisesList. The yes and no handlers are built together
 * for the same dialog and day.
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
 * Handles "no" on the stretching prompt for a plan day. It mirrors the "yes" handler except for
 * the stored choice.
 */
public class NormalPlanStartNoListener implements View.OnClickListener {
    /**
     * All three fields are set once in the constructor.
     */
    public final NormalPlanFragment fragment;
    public final Dialog dialog;
    public final DaysDetails item;

    public NormalPlanStartNoListener(NormalPlanFragment fragment,
                                     Dialog dialog,
                                     DaysDetails item) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The prompt is hidden before the preferences are written and the next screen starts.
        dialog.hide();
        Intent intent = new Intent(this.fragment.requireContext(), ExercisesList.class);
        // The intent carries no extras. The routine, the day and stretching "no" reach the next
        // screen only through ID_STORAGE, written before the intent is passed on.
        SharedPreferences sharedPref = this.fragment.getActivity().getSharedPreferences(
                "ID_STORAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("routineId", item.routineId);
        editor.putString("type", item.dayName);
        editor.putString("dayId", item.dayId);
        editor.putString("stretching", "no");
        // Uses the same background key as the yes handler, whatever day was tapped.
        editor.putString("routineBg", "yoga_workout_normal");
        editor.apply();
        this.fragment.startActivity(intent);
    }
}
