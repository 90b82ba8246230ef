/*
 * Lengthens the current rest by twenty seconds: it stops any running exercise and rest timers,
 * adds 20 to the rest value and redraws the rest screen.
 */
package app.exercise.player;

import android.view.View;

import com.ixlevia.components.activity.play.PlayerWorkout;

public class AddTwentySecondsClickListener implements View.OnClickListener {
    private final PlayerWorkout workout;

    public AddTwentySecondsClickListener(PlayerWorkout workout) {
        this.workout = workout;
    }

    @Override
    public void onClick(View view) {
        // Each timer is cancelled and then nulled, so neither one keeps ticking behind the redrawn
        // screen.
        if (workout.exerciseTimer != null) {
            workout.exerciseTimer.cancel();
            workout.exerciseTimer = null;
        }
        if (workout.restTimer != null) {
            workout.restTimer.cancel();
            workout.restTimer = null;
        }
        // restSecondsText must hold a plain integer; for example, "30" becomes "50".
        workout.restSecondsText = Integer.toString(Integer.parseInt(workout.restSecondsText) + 20);
        workout.showRestScreen();
    }
}
