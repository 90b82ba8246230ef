/*
 * Pauses the timed exercise by cancelling and dropping exerciseTimer, marking the workout finished
 * and resume-needed, and swapping the pause button for the play button.
 */
package app.exercise.player;

import android.view.View;

import com.ixlevia.components.activity.play.PlayerWorkout;

public class PauseClickListener implements View.OnClickListener {
    private final PlayerWorkout workout;

    public PauseClickListener(PlayerWorkout workout) {
        this.workout = workout;
    }

    @Override
    public void onClick(View view) {
        // Only exerciseTimer is stopped; repTimer and restTimer are not touched.
        if (workout.exerciseTimer != null) {
            workout.exerciseTimer.cancel();
            workout.exerciseTimer = null;
        }
        // resumeNeeded lets ResumeClickListener restart the timed screen.
        workout.resumeNeeded = true;
        workout.finished = true;
        workout.pauseButton.setVisibility(View.GONE);
        workout.playButton.setVisibility(View.VISIBLE);
    }
}
