package app.exercise.player;

import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;

import com.ixlevia.components.activity.play.PlayerWorkout;

/**
 * The timer serves only as a delay: its ticks do nothing, and when it finishes the workout's tips
 * are spoken if coach tips are enabled.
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
            // QUEUE_ADD: the tips wait until any current speech ends.
            workout.speech.speak(workout.tips, TextToSpeech.QUEUE_ADD, null);
        }
    }

    /**
     * Ticks are ignored; only the end of the interval matters.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }
}
