package app.exercise.player;

import android.os.CountDownTimer;

import com.ixlevia.components.activity.play.PlayerWorkout;

/**
 * Speaks the tips once, when the countdown ends. Each tick does nothing.
 */
public class SpeakOnFinishTimer extends CountDownTimer {
    private final PlayerWorkout workout;

    public SpeakOnFinishTimer(PlayerWorkout workout, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.workout = workout;
    }

    @Override
    public void onFinish() {
        if (workout.couchTipsEnabled) {
            String text = workout.tips;
            // 1 is TextToSpeech.QUEUE_ADD, so the tips wait until any current speech ends.
            workout.speech.speak(text, 1, null);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
