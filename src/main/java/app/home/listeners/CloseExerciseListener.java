/*
 * Removes one exercise from the open routine day when its close icon is tapped, unless it is the
 * last one left.
 */
package app.home.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.ixlevia.components.activity.article.ExercisesList;
import com.ixlevia.components.model.ExerciseDetails;

import app.workout.adapter.ExerciseAdapter;

/**
 * Item-close listener that removes an exercise from the current routine day.
 */
public class CloseExerciseListener implements ExerciseAdapter.OnItemCloseListener {

    public final ExercisesList activity;

    public CloseExerciseListener(ExercisesList activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClose(View view, ExerciseDetails details, int position) {
        // At least one exercise must remain; with a single row, only a snackbar is shown and
        // nothing is written.
        if (activity.exercises.size() > 1) {
            // The size is read before removal, so a day of 4 exercises records "3" as its new
            // temporary total.
            activity.daysRepository.updateTempTotalExercises(
                    details.routineId, details.dayId,
                    String.valueOf(activity.exercises.size() - 1));

            // The row is marked "no" in the database before the adapter drops it from the list.
            activity.exerciseRepository.updateRecordStatus(
                    String.valueOf(details.exDetailsId), "no");

            activity.adapter.removeExercise(details);
        } else {
            Snackbar.make(activity.contentView,
                    "Cannot close all. Atlease 1 exercise required.", Snackbar.LENGTH_SHORT).show();
        }
    }
}
