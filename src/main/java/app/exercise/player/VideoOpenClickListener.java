/*
 * Opens the video screen for the current exercise, passing its trimmed url, its name and its tips
 * as extras. When there is no url, it shows a short toast instead.
 */
package app.exercise.player;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixlevia.components.activity.play.PlayerWorkout;
import com.ixlevia.components.activity.webview.VideoActivty;

public class VideoOpenClickListener implements View.OnClickListener {
    private final PlayerWorkout workout;

    public VideoOpenClickListener(PlayerWorkout workout) {
        this.workout = workout;
    }

    @Override
    public void onClick(View view) {
        // A null or empty url takes the toast branch; a url of only spaces passes this check and
        // is trimmed to empty.
        if (workout.youtubeUrl != null && !workout.youtubeUrl.equalsIgnoreCase("") && !workout.youtubeUrl.isEmpty()) {
            String videoURL = workout.youtubeUrl.trim();
            String couchTip = workout.tips;
            Intent videointent = new Intent(workout.getApplicationContext(), VideoActivty.class);
            videointent.putExtra("url", videoURL);
            videointent.putExtra("videotitle", workout.exerciseName);
            videointent.putExtra("description", couchTip);
            workout.startActivity(videointent);
        } else {
            // The toast is stored in workout.toast rather than in a local variable.
            workout.toast = Toast.makeText(workout.getApplicationContext(), "Video not available for this exercise", Toast.LENGTH_SHORT);
            workout.toast.show();
        }
    }
}
