/*
 * Updates the rating dialog as the bar changes: each change shows the button and a star image that
 * matches the rating, and only the last branch uses the Google Play label.
 */
package app.reports.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.activity.reports.WorkoutSummaryActivity;

public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    
    public final AppCompatButton button;
    public final ImageView image;
    
    public RatingChangeListener(WorkoutSummaryActivity activity, AppCompatButton button, ImageView image) {
        this.button = button;
        this.image = image;
    }
    
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The button is shown on every change, even one made in code, since fromUser is not
        // checked.
        button.setVisibility(View.VISIBLE);
        // Floats are compared exactly, so only the whole values 1 to 4 match these branches; 0,
        // 4.5 or 5 all reach the final else and show five_star.
        if (rating == 1) {
            button.setText("RATE");
            image.setVisibility(View.VISIBLE);
            image.setBackgroundResource(R.drawable.one_star);
        } else if (rating == 2) {
            button.setText("RATE");
            image.setVisibility(View.VISIBLE);
            image.setBackgroundResource(R.drawable.two_star);
        } else if (rating == 3) {
            button.setText("RATE");
            image.setVisibility(View.VISIBLE);
            image.setBackgroundResource(R.drawable.three_star);
        } else if (rating == 4) {
            button.setText("RATE");
            image.setVisibility(View.VISIBLE);
            image.setBackgroundResource(R.drawable.four_star);
        } else {
            // The image is made visible in every branch.
            image.setVisibility(View.VISIBLE);
            button.setText("RATE ON GOOGLE PLAY");
            image.setBackgroundResource(R.drawable.five_star);
        }
    }
}
