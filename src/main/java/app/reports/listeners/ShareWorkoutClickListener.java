/*
 * Shares a finished-workout message through the system chooser. The message names the workout type
 * stored under "type" in the activity's prefs and links to the app's store page.
 */
package app.reports.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixlevia.components.activity.reports.WorkoutSummaryActivity;

public class ShareWorkoutClickListener implements View.OnClickListener {
    
    public final WorkoutSummaryActivity activity;
    
    public ShareWorkoutClickListener(WorkoutSummaryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        String name = activity.prefs.getString("type", "");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Yoga App");
        intent.putExtra(Intent.EXTRA_TEXT, "I have finished "
                                                 + name + " workout. " +
                                                 "\nYou should start working out at home too. " + "\nPlease download the android app: \n"
                                                 + Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName()));
        
        // createChooser makes the user pick a target each time instead of reusing a default app.
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
