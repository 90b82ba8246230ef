/*
 * Answers a tap on a custom-list row with a long Snackbar on the activity's root view, telling the
 * user to change the order by long-pressing and dragging the bar icon.
 */
package app.custommenu.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.ixlevia.components.activity.custommenu.CustomExercisesAddedList;
import com.ixlevia.components.model.ExerciseDetails;

import app.workout.adapter.ExerciseAdapter;

public class CustomExerciseReorderHintListener implements ExerciseAdapter.OnItemClickListener {
    private final CustomExercisesAddedList activity;

    public CustomExerciseReorderHintListener(CustomExercisesAddedList activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, ExerciseDetails exerciseDetails, int position) {
        // The tap does nothing else; the tapped item and its position are ignored.
        Snackbar.make(activity.rootView, "Long press the bar icon & drag to change the order", Snackbar.LENGTH_LONG).show();
    }
}
