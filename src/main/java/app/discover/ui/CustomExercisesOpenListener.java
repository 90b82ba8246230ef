/*
 * Reacts to a chosen plan row by saving its routine id, name and day id in the ID_STORAGE
 * preferences and then opening the custom exercise screen. The intent carries no extras, so those
 * preference keys are how the row's values travel.
 */
package app.discover.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.workout.adapter.DaysPlanAdapter;
import com.ixlevia.components.activity.custommenu.CustomExercisesAddedList;
import com.ixlevia.components.model.DaysDetails;

/**
 * Handles a row action in {@link CustomExerciseFragment}.
 *
 * <p>Stores the day and plan identifiers in {@code ID_STORAGE} preferences and launches {@link
 * com.ixlevia.components.activity.custommenu.CustomExercisesAddedList} for the tapped plan.
 */
public class CustomExercisesOpenListener implements DaysPlanAdapter.DaysItemListener {
    public final CustomExerciseFragment host;

    public CustomExercisesOpenListener(CustomExerciseFragment host) {
        this.host = host;
    }

    @Override
    public void onCustomExercisesAction(View v, DaysDetails day, int position) {
        final Intent intent = new Intent(host.requireContext(), CustomExercisesAddedList.class);
        SharedPreferences preferences = host.getActivity().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("routineId", day.routineId);
        editor.putString("type", day.dayName);
        editor.putString("dayId", day.dayId);
        // These two values are fixed, the same whichever row was tapped.
        editor.putString("stretching", "yes");
        editor.putString("routineBg", "leg_workout_customize");
        // apply updates the in-memory preferences at once and writes to disk later, so the values
        // are readable before the activity starts.
        editor.apply();
        host.startActivity(intent);
    }
}
