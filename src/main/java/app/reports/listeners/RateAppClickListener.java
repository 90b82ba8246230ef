/*
 * Handles the rate button of a rating dialog on the workout summary screen. It closes the dialog,
 * sends a five-star rater to the app's store page and thanks anyone else, then records in
 * ID_STORAGE that rating was done.
 */
package app.reports.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.ixlevia.components.activity.reports.WorkoutSummaryActivity;

public class RateAppClickListener implements View.OnClickListener {
    
    public final WorkoutSummaryActivity activity;
    
    public final Dialog dialog;
    public final AppCompatRatingBar ratingBar;
    
    public RateAppClickListener(WorkoutSummaryActivity activity, Dialog dialog, AppCompatRatingBar ratingBar) {
        this.activity = activity;
        this.dialog = dialog;
        this.ratingBar = ratingBar;
    }
    
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        
        // Only an exact 5.0 opens the store; a rating of 4 or 4.5 takes the thank-you branch.
        if (ratingBar.getRating() == 5.0) {
            Toast.makeText(activity.getApplicationContext(), "Scroll up to leave 5 star ⭐ review", Toast.LENGTH_SHORT).show();
            final Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            final Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
            
            // The market: scheme needs a store app to handle it; if none does, the
            // ActivityNotFoundException handler falls back to the web address of the same listing.
            try {
                activity.startActivity(rateAppIntent);
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                                  Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "Thank you.", Toast.LENGTH_SHORT).show();
        }
        
        // This is written on every click, whatever the rating, so "rated" is "yes" after either
        // branch.
        SharedPreferences settings =
                activity.getApplicationContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("rated", "yes");
        editor.apply();
    }
}
