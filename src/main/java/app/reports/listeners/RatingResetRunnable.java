/*
 * Hides the rating dialog's button and star image and sets the bar's rating to 0 through a 40 ms
 * ObjectAnimator, undoing what RatingChangeListener showed.
 */
package app.reports.listeners;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.ixlevia.components.activity.reports.WorkoutSummaryActivity;

public class RatingResetRunnable implements Runnable {
    
    public final AppCompatButton button;
    public final AppCompatRatingBar ratingBar;
    public final ImageView image;
    
    public RatingResetRunnable(WorkoutSummaryActivity activity, AppCompatRatingBar ratingBar, AppCompatButton button, ImageView image) {
        this.ratingBar = ratingBar;
        this.button = button;
        this.image = image;
    }
    
    @Override
    public void run() {
        float ratingval = 0f;
        // ObjectAnimator drives the bar through its setRating setter, which it finds by the
        // property name "rating".
        ObjectAnimator rate = ObjectAnimator.ofFloat(ratingBar, "rating", ratingval, 0f);
        rate.setDuration(40);
        rate.start();
        
        // GONE rather than INVISIBLE, so neither view keeps its layout space.
        button.setVisibility(View.GONE);
        image.setVisibility(View.GONE);
    }
}
