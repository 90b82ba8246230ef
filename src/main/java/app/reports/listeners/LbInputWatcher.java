/*
 * Turns each edit of the pounds field into today's stored weight. The typed text becomes lbValue,
 * a kilogram copy goes to kgValue, and weightHelper updates or inserts the row keyed by today's
 * date. For a positive weight it then refreshes the BMI view and reloads the recent weights into
 * the adapter. Every step reads and writes fields of the one activity the watcher was built with.
 */
package app.reports.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixlevia.components.activity.reports.WorkoutSummaryActivity;
import com.ixlevia.components.model.WeightDetails;

import app.workout.adapter.WeightAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

public class LbInputWatcher implements TextWatcher {
    
    public final WorkoutSummaryActivity activity;
    
    public LbInputWatcher(WorkoutSummaryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    
    }
    
    /**
     * Runs on every edit, so each keystroke writes today's row.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // toString never returns null, so only empty text and a lone "." are skipped; the field
        // takes no minus sign.
        if (activity.lbInput.getText().toString() != null && !activity.lbInput.getText().toString().replace(".", "").isEmpty()) {
            // Pounds times 0.453592 gives kilograms, kept as text: 150 becomes about 68.04.
            activity.kgValue = String.valueOf((Double.parseDouble(activity.lbInput.getText().toString())) * 0.453592);
            activity.lbValue = activity.lbInput.getText().toString();
            
            String lastDate;
            // The key has day precision in the default time zone, so repeated edits on one day
            // update a single row.
            lastDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            
            // Checking first keeps one row per day, so a later edit on the same day replaces that
            // day's weight and time instead of adding a row.
            if (activity.weightHelper.hasWeight(lastDate)) {
                activity.weightHelper.updateWeight(activity.lbValue, lastDate, System.currentTimeMillis());
            } else {
                activity.weightHelper.insertWeight(activity.lbValue, lastDate, System.currentTimeMillis());
            }
            
            // Zero or negative weights are still stored but leave the change display and list
            // untouched.
            if (Float.parseFloat(activity.lbValue) > 0) {
                WorkoutSummaryActivity.updateBmiView(activity, WorkoutSummaryActivity.calculateBmi(activity));
                // This is read back after the write, so the list already holds today's row.
                activity.weightHistory = activity.weightHelper.getRecentWeights();
                
                // replace the adapter's list with the fresh weights and notify it
                WeightAdapter adapter = activity.adapter;
                LinkedList<WeightDetails> weights = activity.weightHistory;
                // The adapter gets its own list holding the same entries, so its list is not the
                // same list object as weightHistory.
                LinkedList<WeightDetails> items = new LinkedList<>();
                adapter.weights = items;
                items.clear();
                adapter.weights.addAll(weights);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
