/*
 * Runs the get-ready countdown before an exercise. Each tick shows the remaining whole seconds in
 * timeText and advances progressValue to fill countdownProgress. When it finishes, it hides every
 * countdown view. All of its state lives in public fields of PlayerWorkout, which it reads and
 * updates directly.
 */
package app.exercise.player;

import android.os.CountDownTimer;
import android.view.View;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.activity.play.PlayerWorkout;

/**
 * Drives the start-delay countdown and its progress bar.
 */
public class GetReadyCountdownTimer extends CountDownTimer {
    private final PlayerWorkout workout;

    public GetReadyCountdownTimer(PlayerWorkout workout, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.workout = workout;
    }

    @Override
    public void onFinish() {
        // On finish, the countdown views are hidden and the bar is forced to 100, whatever
        // progressValue reached.
        workout.timeText.setVisibility(View.GONE);
        workout.restImage.setImageResource(R.drawable.rest4);
        workout.getReadyNameText.setVisibility(View.GONE);
        workout.countdownOverlay.setVisibility(View.GONE);
        workout.restImage.setVisibility(View.GONE);
        if (workout.readyTimer != null) {
            workout.readyTimer.cancel();
            // Cleared after cancelling so later null checks skip it.
            workout.readyTimer = null;
        }
        // The finish step also counts as one more step of progressValue, just as a tick does.
        workout.progressValue += 1;
        workout.countdownProgress.setProgress(100);
        workout.countdownProgress.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Dividing by 1000 truncates, so 4999 ms shows as 4. The value reaches formatTime as a
        // string.
        workout.timeText.setText(PlayerWorkout.formatTime(workout, String.valueOf(millisUntilFinished / 1000)));
        workout.timeText.setVisibility(View.VISIBLE);
        workout.progressValue += 1;
        // Percentage of elapsed ticks over the total delay in seconds
        double progressPercent = (workout.progressValue) * 100 / (workout.startDelaySeconds * 1000 / 1000);
        int progressNumber = (int) progressPercent;
        workout.countdownProgress.setProgress(progressNumber);
    }
}
