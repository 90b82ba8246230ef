package app.reports.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixlevia.components.activity.reports.WorkoutSummaryActivity;
import com.ixlevia.components.model.WeightDetails;

import app.workout.adapter.WeightAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

public class LbWeightWatcher implements TextWatcher {
    
    public final WorkoutSummaryActivity activity;
    
    public LbWeightWatcher(WorkoutSummaryActivity activity) {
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
        if (activity.lbInput.getText().toString() != null && !activity.lbInput.getText().toString().equalsIgnoreCase("")) {
            activity.lbWeight = activity.lbInput.getText().toString();
            activity.kgWeight = String.valueOf((Double.parseDouble(activity.lbInput.getText().toString())) * 2.20462);
            
            String lastDate;
            // The key has day precision in the default time zone, so repeated edits on one day
            // update a single row.
            lastDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            
            // An existing day is updated through raw SQL on weight_lb, matched by weight_date; a
            // new day goes through insertWeight.
            if (activity.weightDao.hasWeight(lastDate)) {
                String sql = "UPDATE weightdetails SET weight_lb=" + activity.kgWeight
                        + " WHERE " + "weight_date" + " ='" + lastDate + "'";
                activity.weightDao.db.execSQL(sql);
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
