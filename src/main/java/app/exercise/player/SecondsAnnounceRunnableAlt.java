package app.exercise.player;

import com.ixlevia.components.activity.play.PlayerWorkout;

/**
 * Does the same as SecondsAnnounceRunnable: whistle, optional "name,N seconds." cue, then the
 * timed screen.
 */
public class SecondsAnnounceRunnableAlt implements Runnable {
    private final PlayerWorkout workout;

    public SecondsAnnounceRunnableAlt(PlayerWorkout workout) {
        this.workout = workout;
    }

    @Override
    public void run() {
        PlayerWorkout.playWhistle(workout);
        if (workout.voiceGuideEnabled) {
            PlayerWorkout.speakText(workout, workout.exerciseName + "," + workout.timePerSet + " seconds.");
        }
        workout.showTimedScreen();
    }
}
