/*
 * A Runnable whose run does nothing; its constructor ignores the workout argument.
 */
package app.exercise.player;

import com.ixlevia.components.activity.play.PlayerWorkout;

public class NoOpRunnable implements Runnable {
    public NoOpRunnable(PlayerWorkout workout) {
    }

    @Override
    public void run() {
    }
}
