/*
 * Implements ActivityHistoryAdapter.ActivityHistoryListener around the ReportsActivity reference
 * passed to the constructor.
 */
package app.reports.listeners;

import app.workout.adapter.ActivityHistoryAdapter;

import com.ixlevia.components.activity.reports.ReportsActivity;

public class ReportsListener implements ActivityHistoryAdapter.ActivityHistoryListener {
    
    public final ReportsActivity activity;
    
    public ReportsListener(ReportsActivity activity) {this.activity = activity;}
}
