/*
 * Responds to the coach-tips switch by copying its new state to three places: the player's
 * couchTipsEnabled flag, the switch itself and the settings store through settingsHelper. The two
 * branches differ only in the boolean value they write.
 */
package app.exercise.player;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.ixlevia.components.activity.play.PlayerWorkout;

/**
 * Turns coach tips on or off and saves the choice.
 */
public class CoachTipsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final PlayerWorkout workout;
    private final Switch coachTipsSwitch;

    public CoachTipsSwitchListener(PlayerWorkout workout, Switch coachTipsSwitch) {
        this.workout = workout;
        this.coachTipsSwitch = coachTipsSwitch;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Always writes the settings row with id 1. The voice switch looks its id up instead.
        Long id = 1L;
        if (isChecked) {
            workout.couchTipsEnabled = true;
            // The switch already reports this state, and setChecked does not notify listeners when
            // the value is unchanged, so this call does not re-enter the listener.
            coachTipsSwitch.setChecked(true);
            // The second argument is always the string "false". The third is the new state as
            // text, "true" when the switch is on.
            workout.settingsHelper.updateMuteCouchTips(id, "false", Boolean.toString(isChecked));
        } else {
            workout.couchTipsEnabled = false;
            coachTipsSwitch.setChecked(false);
            workout.settingsHelper.updateMuteCouchTips(id, "false", Boolean.toString(isChecked));
        }
    }
}
