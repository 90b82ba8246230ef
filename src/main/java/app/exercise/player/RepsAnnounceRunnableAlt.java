package app.exercise.player;

import com.ixlevia.components.activity.play.PlayerWorkout;

/**
 * Does the same as RepsAnnounceRunnable: whistle, optional rep cue with a per-side split, then the
 * reps screen.
 */
public class RepsAnnounceRunnableAlt implements Runnable {
    private final PlayerWorkout workout;

    public RepsAnnounceRunnableAlt(PlayerWorkout workout) {
        this.workout = workout;
    }

    @Override
    public void run() {
        PlayerWorkout.playWhistle(workout);
        if (workout.voiceGuideEnabled) {
            if (workout.isEachSide != null && workout.isEachSide.equalsIgnoreCase("true")) {
                // Integer division: 15 reps gives 7 per side.
                int eachsidereps = Integer.parseInt(workout.reps) / 2;
                PlayerWorkout.speakText(workout, workout.exerciseName + "," + workout.reps + " repetitions. Each side " + eachsidereps + " repetitions.");
            } else {
                PlayerWorkout.speakText(workout, workout.exerciseName + "," + workout.reps + " repetitions.");
            }
        }
        workout.showRepsScreen();
    }
}
