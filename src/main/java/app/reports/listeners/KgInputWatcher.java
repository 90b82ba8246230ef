/*
 * Watches the kilogram field on the workout summary screen. Each edit converts kilograms to pounds
 * and saves the result as today's weight row, keyed by date. When the weight is positive, it also
 * refreshes the BMI view and the weight list adapter. Only afterTextChanged does any work; the
 * other two callbacks are empty.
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

public class KgInputWatcher implements TextWatcher {
    
    /**
     * Every piece of state this watcher reads or writes is a field of this activity: kgInput,
     * kgValue, lbValue, weightHelper, weightHistory and adapter.
     */
    public final WorkoutSummaryActivity activity;
    
    public KgInputWatcher(WorkoutSummaryActivity activity) {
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
        if (activity.kgInput.getText().toString() != null && !activity.kgInput.getText().toString().replace(".", "").isEmpty()) {
            activity.kgValue = activity.kgInput.getText().toString();
            // Example: "70" gives 70 × 2.20462, about 154.3234, stored as text in lbValue, while
            // kgValue keeps the raw text. Text such as "1.2.3" passes the check above and throws
            // in parseDouble.
            activity.lbValue = String.valueOf((Double.parseDouble(activity.kgInput.getText().toString())) * 2.20462);
            
            String lastDate;
            // The key has day precision in the default time zone, so repeated edits on one day
            // update a single row.
            lastDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            
            // An existing day is updated through raw SQL on weight_lb, matched by weight_date; a
            // new day goes through insertWeight.
            if (activity.weightHelper.hasWeight(lastDate)) {
                String sql = "UPDATE weightdetails SET weight_lb=" + activity.lbValue
                        + " WHERE " + "weight_date" + " ='" + lastDate + "'";
                // The statement runs directly on weightHelper's database. The pounds text is
                // placed into it as a numeric literal and the date as a quoted string.
                activity.weightHelper.database.execSQL(sql);
            } else {
                // A new row also receives the current epoch milliseconds as a third value.
                activity.weightHelper.insertWeight(activity.lbValue, lastDate, System.currentTimeMillis());
            }
            
            // Zero or negative weights are still stored but leave the change display and list
            // untouched.
            if (Float.parseFloat(activity.lbValue) > 0) {
                // calculateBmi and updateBmiView are static helpers that each take the activity.
                // The BMI result goes straight to the view.
                WorkoutSummaryActivity.updateBmiView(activity, WorkoutSummaryActivity.calculateBmi(activity));
                
                // The history is reloaded from weightHelper after the write instead of being
                // patched in memory.
                activity.weightHistory = activity.weightHelper.getRecentWeights();
                
                // replace the adapter's list with the fresh weights and notify it
                WeightAdapter adapter = activity.adapter;
                LinkedList<WeightDetails> weights = activity.weightHistory;
                LinkedList<WeightDetails> items = new LinkedList<>();
                // The adapter gets a new list, and the loaded weights are then copied into it. As
                // a result, the adapter never shares the weightHistory list object.
                adapter.weights = items;
                items.clear();
                adapter.weights.addAll(weights);
                // notifyDataSetChanged redraws every row, because no finer change range is known
                // here.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
