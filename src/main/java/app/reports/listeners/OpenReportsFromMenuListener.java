package app.reports.listeners;

import android.content.Intent;
import android.view.View;

import com.ixlevia.components.activity.reports.ReportsActivity;
import com.ixlevia.components.activity.reports.WorkoutSummaryActivity;

public class OpenReportsFromMenuListener implements View.OnClickListener {
    
    public final WorkoutSummaryActivity activity;
    
    public OpenReportsFromMenuListener(WorkoutSummaryActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Same target as OpenReportsClickListener; a new ReportsActivity opens each time, and this
     * activity stays.
     */
    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity.getApplicationContext(), ReportsActivity.class);
        activity.startActivity(i);
    }
}
