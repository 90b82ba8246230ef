/*
 * Opens VideoActivty for an exercise that has a video link, or shows a short snackbar when it has
 * none.
 */
package app.home.listeners;

import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.ixlevia.components.activity.article.ExercisesList;
import com.ixlevia.components.activity.webview.VideoActivty;
import com.ixlevia.components.model.ExerciseDetails;

import app.workout.adapter.ExerciseAdapter;

/**
 * Item click listener that plays the YouTube video for an exercise.
 */
public class VideoClickListener implements ExerciseAdapter.OnVideoClickListener {

    public final ExercisesList activity;

    public VideoClickListener(ExercisesList activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoClick(View view, ExerciseDetails details, int pos) {
        String youtubeUrl = details.youtubeUrl;

        // The null test runs first, so the string calls never see null. An empty link shows the
        // snackbar, while a link of only spaces still goes to VideoActivty.
        if (youtubeUrl == null || youtubeUrl.equalsIgnoreCase("") || youtubeUrl.isEmpty()) {
            Snackbar.make(activity.contentView, "No video available", Snackbar.LENGTH_SHORT).show();
        } else {
            String menuTips = details.tips;

            Intent intent = new Intent(activity.getApplicationContext(), VideoActivty.class);
            // The receiving activity must read these exact extra keys: url, videotitle and
            // description.
            intent.putExtra("url", youtubeUrl);
            intent.putExtra("videotitle", details.menuName);
            intent.putExtra("description", menuTips);
            activity.startActivity(intent);
        }
    }
}
