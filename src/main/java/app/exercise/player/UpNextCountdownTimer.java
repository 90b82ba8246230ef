/*
 * Counts down the pause before the next exercise, showing the seconds left and announcing once
 * what comes next. When it finishes, the index moves forward and the next exercise is loaded and
 * started.
 */
package app.exercise.player;

import android.os.CountDownTimer;
import android.view.View;

import com.ixlevia.components.activity.play.PlayerWorkout;

public class UpNextCountdownTimer extends CountDownTimer {
    private final PlayerWorkout workout;
    /**
     * Starts at 1 and is incremented before the check, so it reaches 6 on the fifth onTick call.
     */
    private int tickCount = 1;

    public UpNextCountdownTimer(PlayerWorkout workout, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.workout = workout;
    }

    @Override
    public void onFinish() {
        if (workout.restTimer != null) {
            workout.restTimer.cancel();
        }
        // The index is not range-checked here before loadCurrentExercise.
        workout.exerciseIndex++;
        workout.loadCurrentExercise();
        workout.startExerciseStep();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        workout.timeText.setVisibility(View.VISIBLE);
        workout.timeText.setText(PlayerWorkout.formatTime(workout, String.valueOf(seconds)));
        tickCount++;
        // Announce the next exercise once, on the sixth tick
        if (tickCount == 6) {
            // A nextId of "1" (in any case) announces nextTimePerSet in seconds; any other value
            // announces nextReps repetitions. Both nextId and nextExerciseName must be non-null.
            if (workout.nextId.equalsIgnoreCase("1")) {
                if (workout.voiceGuideEnabled) {
                    PlayerWorkout.speakText(workout, "Up Next " + workout.nextExerciseName.toLowerCase() + " " + workout.nextTimePerSet + " seconds");
                }
            } else if (workout.voiceGuideEnabled) {
                PlayerWorkout.speakText(workout, "Up Next " + workout.nextExerciseName.toLowerCase() + " " + workout.nextReps + " repetition");
            }
        }
    }
}
