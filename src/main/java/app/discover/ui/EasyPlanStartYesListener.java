/*
 * Handles the Yes answer in the easy plan's stretching prompt. On click it hides the shared
 * dialog, writes the day's routineId, dayName as "type", dayId, stretching "yes" and the
 * "yoga_workout_easy" background into the ID_STORAGE preferences, and then starts ExercisesList.
 * The intent carries no extras, so those preferences are the only data passed to the next screen.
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
 * Starts a multi exercise day with stretching included.
 *
 * <p>Attached to the Yes button of the dialog raised by {@link EasyPlanDayClickListener}. Stores the
 * selected day details into {@code ID_STORAGE} preferences and opens {@link ExercisesList}.
 */
public class EasyPlanStartYesListener implements View.OnClickListener {
    public final EasyPlanFragment host;
    public final Dialog dialog;
    public final DaysDetails details;

    public EasyPlanStartYesListener(EasyPlanFragment host, Dialog dialog, DaysDetails details) {
        this.host = host;
        this.dialog = dialog;
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        // hide() makes the dialog invisible without dismissing it.
        dialog.hide();
        final Intent intent = new Intent(host.requireContext(), ExercisesList.class);
        // getActivity() is not null-checked, so the fragment has to be attached when Yes is
        // tapped.
        SharedPreferences preferences = host.getActivity().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The keys match those EasyPlanStartNoListener writes, so every tap replaces the previous
        // selection.
        editor.putString("routineId", details.routineId);
        editor.putString("type", details.dayName);
        editor.putString("dayId", details.dayId);
        // This is the only value that differs from EasyPlanStartNoListener.
        editor.putString("stretching", "yes");
        editor.putString("routineBg", "yoga_workout_easy");
        // apply() updates the in-memory preferences before the activity starts. The disk write
        // happens later.
        editor.apply();
        // The activity starts after apply(), so the in-memory preferences already hold this day's
        // values.
        host.startActivity(intent);
    }
}
