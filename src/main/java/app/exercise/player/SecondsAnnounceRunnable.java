/*
 * Starts a timed exercise: it plays the whistle, announces the name and timePerSet in seconds if
 * the voice guide is on, then shows the timed screen.
 */
package app.exercise.player;

import com.ixlevia.components.activity.play.PlayerWorkout;

public class SecondsAnnounceRunnable implements Runnable {
    private final PlayerWorkout workout;

    public SecondsAnnounceRunnable(PlayerWorkout workout) {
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
