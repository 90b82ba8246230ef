/*
 * Play-button handler. When resumeNeeded is set, it clears the flag, shows the timed screen again
 * and resets finished. Otherwise it only shows a toast.
 */
package app.exercise.player;

import android.view.View;
import android.widget.Toast;

import com.ixlevia.components.activity.play.PlayerWorkout;

/**
 * Resumes only after a pause, by showing the timed screen again.
 */
public class ResumeClickListener implements View.OnClickListener {
    private final PlayerWorkout workout;

    public ResumeClickListener(PlayerWorkout workout) {
        this.workout = workout;
    }

    @Override
    public void onClick(View view) {
        if (workout.resumeNeeded) {
            // The flag is cleared first, so a second tap falls into the toast branch.
            workout.resumeNeeded = false;
            workout.showTimedScreen();
            // finished is reset only after showTimedScreen has returned.
            workout.finished = false;
        } else {
            // This branch runs when no pause is pending.
            workout.toast = Toast.makeText(workout.getApplicationContext(), "Dont know what to do-...", Toast.LENGTH_SHORT);
            workout.toast.show();
        }
        // The buttons are swapped back in both branches.
        workout.pauseButton.setVisibility(View.VISIBLE);
        workout.playButton.setVisibility(View.GONE);
    }
}
