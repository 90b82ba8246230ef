package app.reports.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixlevia.components.activity.reports.WorkoutSummaryActivity;
import com.ixlevia.components.model.WeightDetails;

import app.workout.adapter.WeightAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

public class KgWeightWatcher implements TextWatcher {
    
    public final WorkoutSummaryActivity activity;
    
    public KgWeightWatcher(WorkoutSummaryActivity activity) {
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
        // toString never returns null, so only empty text is skipped; input such as "." or "-"
        // passes and makes parseDouble throw.
        if (activity.kgInput.getText().toString() != null && !activity.kgInput.getText().toString().equalsIgnoreCase("")) {
            activity.lbWeight = String.valueOf((Double.parseDouble(activity.kgInput.getText().toString())) * 0.453592);
            activity.kgWeight = activity.kgInput.getText().toString();
            
            String lastDate;
            // The key has day precision in the default time zone, so repeated edits on one day
            // update a single row.
            lastDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            
            if (activity.weightDao.hasWeight(lastDate)) {
                activity.weightDao.updateWeight(activity.kgWeight, lastDate, System.currentTimeMillis());
            } else {
                activity.weightDao.insertWeight(activity.kgWeight, lastDate, System.currentTimeMillis());
            }
            
            // Zero or negative weights are still stored but leave the change display and list
            // untouched.
            if (Float.parseFloat(activity.kgWeight) > 0) {
                WorkoutSummaryActivity.getWeightChange(activity).floatValue();
                WorkoutSummaryActivity.showWeightChange(activity, WorkoutSummaryActivity.getWeightChange(activity));
                activity.weights = activity.weightDao.getRecentWeights();
                
                // replace the adapter's list with the fresh weights and notify it
                WeightAdapter adapter = activity.weightAdapter;
                LinkedList<WeightDetails> weights = activity.weights;
                LinkedList<WeightDetails> items = new LinkedList<>();
                adapter.items = items;
                items.clear();
                adapter.items.addAll(weights);
                adapter.c.b();
            }
        }
    }
}
