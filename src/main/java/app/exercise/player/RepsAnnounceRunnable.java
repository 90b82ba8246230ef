/*
 * Starts a repetition-based exercise: it plays the whistle, speaks the exercise name and rep count
 * when the voice guide is on, then shows the reps screen.
 */
package app.exercise.player;

import com.ixlevia.components.activity.play.PlayerWorkout;

public class RepsAnnounceRunnable implements Runnable {
    private final PlayerWorkout workout;

    public RepsAnnounceRunnable(PlayerWorkout workout) {
        this.workout = workout;
    }

    @Override
    public void run() {
        PlayerWorkout.playWhistle(workout);
        if (workout.voiceGuideEnabled) {
            if (workout.isEachSide != null && workout.isEachSide.equalsIgnoreCase("true")) {
                // reps must parse as an integer, and integer division halves it: "15" gives 7 per
                // side.
                int eachsidereps = Integer.parseInt(workout.reps) / 2;
                PlayerWorkout.speakText(workout, workout.exerciseName + "," + workout.reps + " repetitions. Each side " + eachsidereps + " repetitions.");
            } else {
                PlayerWorkout.speakText(workout, workout.exerciseName + "," + workout.reps + " repetitions.");
            }
        }
        // The reps screen is shown whether or not anything was spoken.
        workout.showRepsScreen();
    }
}
