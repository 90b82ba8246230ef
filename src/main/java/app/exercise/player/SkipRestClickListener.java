/*
 * Handles a skip-rest tap. It stops text-to-speech if it is talking, then cancels and nulls both
 * the exercise and rest timers so neither fires again. Finally it rebuilds the rest screen with
 * restSecondsText set to "0".
 */
package app.exercise.player;

import android.view.View;

import com.ixlevia.components.activity.play.PlayerWorkout;

/**
 * Stops speech and the exercise and rest timers, then reopens the rest screen with zero rest
 * seconds.
 */
public class SkipRestClickListener implements View.OnClickListener {
    private final PlayerWorkout workout;

    public SkipRestClickListener(PlayerWorkout workout) {
        this.workout = workout;
    }

    @Override
    public void onClick(View view) {
        if (workout.speech.isSpeaking()) {
            workout.speech.stop();
        }
        if (workout.exerciseTimer != null) {
            // Each timer is nulled after cancel so that later null checks treat it as stopped.
            workout.exerciseTimer.cancel();
            workout.exerciseTimer = null;
        }
        if (workout.restTimer != null) {
            workout.restTimer.cancel();
            workout.restTimer = null;
        }
        // Set before showRestScreen, which runs after it.
        workout.restSecondsText = "0";
        workout.showRestScreen();
    }
}
