/*
 * Answers a tap on a row's reorder icon with a long snackbar saying the row must be long-pressed
 * and dragged; the details and position are not used, and nothing is reordered here.
 */
package app.home.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.ixlevia.components.activity.article.ExercisesList;
import com.ixlevia.components.model.ExerciseDetails;

import app.workout.adapter.ExerciseAdapter;

/**
 * Item click listener for the reorder icon on an exercise row.
 */
public class ReorderHintListener implements ExerciseAdapter.OnItemClickListener {

    public final ExercisesList activity;

    public ReorderHintListener(ExercisesList activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, ExerciseDetails details, int position) {
        Snackbar.make(activity.contentView, "Long press the bar icon & drag to change the order", Snackbar.LENGTH_LONG).show();
    }
}
