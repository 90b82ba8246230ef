/*
 * Handles the reps-done tap using only fields on PlayerWorkout. It stops repTimer, adds this
 * exercise's calories to caloriesBurned, advances the completed count and then switches to rest.
 */
package app.exercise.player;

import android.view.View;

import com.ixlevia.components.activity.play.PlayerWorkout;

/**
 * Ends the rep step early. It cancels repTimer, credits calories and moves to rest, as a finished
 * hold does.
 */
public class RepsDoneClickListener implements View.OnClickListener {
    private final PlayerWorkout workout;

    public RepsDoneClickListener(PlayerWorkout workout) {
        this.workout = workout;
    }

    @Override
    public void onClick(View view) {
        if (workout.repTimer != null) {
            workout.repTimer.cancel();
            workout.repTimer = null;
        }
        // A missing calorieBurn counts as 5.
        if (workout.calorieBurn == null) {
            workout.calorieBurn = "5";
        }
        // calorieBurn is parsed on every tap; a calorieBurn of "5" adds 5. Text that is not an
        // integer throws NumberFormatException before the count advances.
        workout.caloriesBurned += Integer.parseInt(workout.calorieBurn);
        // The count is advanced before showRestScreen is called.
        PlayerWorkout.advanceCompletedCount(workout);
        workout.showRestScreen();
    }
}
