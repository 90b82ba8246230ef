/*
 * Counts down a timed exercise. Each tick shows the seconds left, decrements timePerSet and may
 * speak the tips. On finish it adds the calories, advances the completed count and switches to the
 * rest screen.
 */
package app.exercise.player;

import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;

import com.ixlevia.components.activity.play.PlayerWorkout;

public class HoldCountdownTimer extends CountDownTimer {
    private final PlayerWorkout workout;
    /**
     * Starts at 1 and is incremented before the check, so it reaches 6 on the fifth onTick call.
     */
    private int tickCount = 1;

    public HoldCountdownTimer(PlayerWorkout workout, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.workout = workout;
    }

    @Override
    public void onFinish() {
        if (workout.exerciseTimer != null) {
            workout.exerciseTimer.cancel();
        }
        workout.exerciseTimerActive = false;
        // A missing calorie value counts as 5; whatever value is used must parse as an integer.
        if (workout.calorieBurn == null) {
            workout.calorieBurn = "5";
        }
        workout.caloriesBurned += Integer.parseInt(workout.calorieBurn);
        PlayerWorkout.advanceCompletedCount(workout);
        workout.showRestScreen();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors the value: 14999 ms left shows 14.
        long seconds = millisUntilFinished / 1000;
        Log.i("seconds left", String.valueOf(seconds));
        workout.timeText.setVisibility(View.VISIBLE);
        workout.timeText.setText(PlayerWorkout.formatTime(workout, String.valueOf(seconds)));
        // timePerSet must hold an integer; "30" becomes "29" on this tick.
        workout.timePerSet = Long.toString(Integer.parseInt(workout.timePerSet) - 1);
        tickCount++;
        // Speak the tips once, on the sixth tick
        if (tickCount == 6 && workout.couchTipsEnabled) {
            workout.speech.speak(workout.tips, TextToSpeech.QUEUE_ADD, null);
        }
        // Set on every tick and cleared again in onFinish.
        workout.exerciseTimerActive = true;
    }
}
