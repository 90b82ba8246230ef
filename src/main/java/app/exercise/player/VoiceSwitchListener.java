/*
 * Mirrors a voice-guide switch into the workout: it sets voiceGuideEnabled, syncs the stored
 * switch and saves the choice through settingsHelper under the last settings id.
 */
package app.exercise.player;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.ixlevia.components.activity.play.PlayerWorkout;

public class VoiceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final PlayerWorkout workout;
    private final Switch voiceSwitch;

    public VoiceSwitchListener(PlayerWorkout workout, Switch voiceSwitch) {
        this.workout = workout;
        this.voiceSwitch = voiceSwitch;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // getLastId must return non-null, or unboxing throws.
        Integer id = workout.settingsHelper.getLastId();
        if (isChecked) {
            workout.voiceGuideEnabled = true;
            // If voiceSwitch is the switch that fired, it already holds this state, and
            // CompoundButton.setChecked does not call back when the state does not change.
            voiceSwitch.setChecked(true);
            // The second argument is "false" in both branches; only the third argument, "true" or
            // "false", differs.
            workout.settingsHelper.updateMuteVoiceGuide((long) id.intValue(), "false", Boolean.toString(isChecked));
        } else {
            workout.voiceGuideEnabled = false;
            voiceSwitch.setChecked(false);
            workout.settingsHelper.updateMuteVoiceGuide((long) id.intValue(), "false", Boolean.toString(isChecked));
        }
    }
}
