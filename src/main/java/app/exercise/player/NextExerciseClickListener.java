/*
 * Skips to the next exercise: it silences speech, cancels the rep and exercise timers, increments
 * the index, then loads and starts that exercise.
 */
package app.exercise.player;

import android.view.View;

import com.ixlevia.components.activity.play.PlayerWorkout;

public class NextExerciseClickListener implements View.OnClickListener {
    private final PlayerWorkout workout;

    public NextExerciseClickListener(PlayerWorkout workout) {
        this.workout = workout;
    }

    @Override
    public void onClick(View view) {
        if (workout.speech.isSpeaking()) {
            workout.speech.stop();
        }
        if (workout.repTimer != null) {
            workout.repTimer.cancel();
            workout.repTimer = null;
        }
        if (workout.exerciseTimer != null) {
            workout.exerciseTimer.cancel();
            workout.exerciseTimer = null;
        }
        // There is no range check here; the incremented index goes straight to
        // loadCurrentExercise.
        workout.exerciseIndex++;
        workout.loadCurrentExercise();
        workout.startExerciseStep();
        // finished is cleared only after the new step has started.
        workout.finished = false;
    }
}
