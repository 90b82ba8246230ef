/*
 * Click handler on the workout summary screen that launches MainMasterTabsActivity with an
 * explicit intent built from the application context; the summary activity is not finished here.
 */
package app.reports.listeners;

import android.content.Intent;
import android.view.View;

import com.ixlevia.components.activity.MainMasterTabsActivity;
import com.ixlevia.components.activity.reports.WorkoutSummaryActivity;

public class OpenMainTabsClickListener implements View.OnClickListener {
    
    public final WorkoutSummaryActivity activity;
    
    public OpenMainTabsClickListener(WorkoutSummaryActivity activity) {this.activity = activity;}
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), MainMasterTabsActivity.class);
        activity.startActivity(intent);
    }
}
