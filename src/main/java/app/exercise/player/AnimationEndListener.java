/*
 * Listens for an animation to end and then calls PlayerWorkout.rotateAlbum on the workout, so
 * rotateAlbum runs each time an attached animation finishes.
 */
package app.exercise.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ixlevia.components.activity.play.PlayerWorkout;

public class AnimationEndListener extends AnimatorListenerAdapter {
    private final PlayerWorkout workout;

    public AnimationEndListener(PlayerWorkout workout) {
        this.workout = workout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // rotateAlbum runs before the adapter's own onAnimationEnd.
        PlayerWorkout.rotateAlbum(workout);
        super.onAnimationEnd(animation);
    }
}
