/*
 * Handles the close action on a custom-list row: it updates the day's temporary exercise total,
 * marks the exercise's detail record, then removes the exercise from the adapter.
 */
package app.custommenu.listeners;

import android.view.View;

import com.ixlevia.components.activity.custommenu.CustomExercisesAddedList;
import com.ixlevia.components.model.ExerciseDetails;

import app.workout.adapter.ExerciseAdapter;

public class CustomExerciseDeleteListener implements ExerciseAdapter.OnItemCloseListener {
    private final CustomExercisesAddedList activity;

    public CustomExerciseDeleteListener(CustomExercisesAddedList activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClose(View v, ExerciseDetails exercise, int position) {
        // The total is computed from exerciseList's size before removeExercise runs and is passed
        // as a string; with 4 exercises listed, "3" is stored.
        activity.daysDb.updateTempTotalExercises(exercise.routineId, exercise.dayId, String.valueOf(activity.exerciseList.size() - 1));
        // The detail record is flagged "no" by its exDetailsId; the row itself is not deleted
        // here.
        activity.exerciseDetailsDb.updateRecordStatus(String.valueOf(exercise.exDetailsId), "no");
        activity.adapter.removeExercise(exercise);
    }
}
