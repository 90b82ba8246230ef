/*
 * Sets up the workout's text-to-speech once the engine reports its init status, choosing Canadian
 * English and a speech rate of 0.8.
 */
package app.exercise.player;

import android.speech.tts.TextToSpeech;

import com.ixlevia.components.activity.play.PlayerWorkout;

import java.util.Locale;

public class TtsInitListener implements TextToSpeech.OnInitListener {
    private final PlayerWorkout workout;

    public TtsInitListener(PlayerWorkout workout) {
        this.workout = workout;
    }

    @Override
    public void onInit(int status) {
        // On failure, the language and rate are left unset.
        if (status != TextToSpeech.ERROR) {
            workout.speech.setLanguage(Locale.CANADA);
            // 0.8 is below the normal rate of 1.0, so speech comes out slower.
            workout.speech.setSpeechRate(0.8f);
        }
    }
}
