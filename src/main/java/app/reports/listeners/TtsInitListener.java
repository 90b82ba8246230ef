/*
 * Configures the summary activity's text-to-speech engine once it reports ready: on any status
 * other than ERROR it sets UK English and the normal speech rate of 1.0.
 */
package app.reports.listeners;

import android.speech.tts.TextToSpeech;

import com.ixlevia.components.activity.reports.WorkoutSummaryActivity;

import java.util.Locale;

public class TtsInitListener implements TextToSpeech.OnInitListener {
    
    public final WorkoutSummaryActivity activity;
    
    public TtsInitListener(WorkoutSummaryActivity activity) {this.activity = activity;}
    
    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.ERROR) {
            activity.tts.setLanguage(Locale.UK);
            activity.tts.setSpeechRate(1.00f);
        }
    }
}
