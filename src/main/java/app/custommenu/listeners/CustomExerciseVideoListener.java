/*
 * Opens the video screen for a tapped exercise, passing its url, menu name and tips as intent
 * extras. When the exercise has no video url, it shows a short Snackbar instead.
 */
package app.custommenu.listeners;

import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.ixlevia.components.activity.custommenu.CustomExercisesAddedList;
import com.ixlevia.components.activity.webview.VideoActivty;
import com.ixlevia.components.model.ExerciseDetails;

import app.workout.adapter.ExerciseAdapter;

public class CustomExerciseVideoListener implements ExerciseAdapter.OnVideoClickListener {
    private final CustomExercisesAddedList activity;

    public CustomExerciseVideoListener(CustomExercisesAddedList activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoClick(View v, ExerciseDetails exercise, int position) {
        String url = exercise.youtubeUrl;
        // A null or empty url takes the else branch; any other string, including one of only
        // spaces, is passed on untrimmed.
        if (url != null && !url.equalsIgnoreCase("") && !exercise.youtubeUrl.isEmpty()) {
            String couchTip = exercise.tips;
            // The intent is built from the application context but started through the activity.
            Intent videointent = new Intent(activity.getApplicationContext(), VideoActivty.class);
            videointent.putExtra("url", url);
            videointent.putExtra("videotitle", exercise.menuName);
            videointent.putExtra("description", couchTip);
            activity.startActivity(videointent);
        } else {
            Snackbar.make(activity.rootView, "No video available", Snackbar.LENGTH_SHORT).show();
        }
    }
}
