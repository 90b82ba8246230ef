/*
 * Click handler on the workout summary screen that starts ReportsActivity through an explicit
 * intent; it passes no extras, so the reports screen receives nothing from the summary.
 */
package app.reports.listeners;

import android.content.Intent;
import android.view.View;

import com.ixlevia.components.activity.reports.ReportsActivity;
import com.ixlevia.components.activity.reports.WorkoutSummaryActivity;

public class OpenReportsClickListener implements View.OnClickListener {
    
    public final WorkoutSummaryActivity activity;
    
    public OpenReportsClickListener(WorkoutSummaryActivity activity) {this.activity = activity;}
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), ReportsActivity.class);
        activity.startActivity(intent);
    }
}
