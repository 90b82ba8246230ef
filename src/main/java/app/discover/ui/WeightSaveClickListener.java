/*
 * Saves a weight entered in a dialog on the progress screen. It checks the input field for the
 * current unit and picks the entry date, which is the picked date or today. It then updates the
 * weightDb row for that date or inserts one, closes the dialog and passes the value, in the stored
 * unit, to addWeightEntry. The value saved is the fragment's latestWeightLb string, which this
 * listener reads but never sets.
 */
package app.discover.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WeightSaveClickListener implements View.OnClickListener {
    public final ProgressFragment weightFragment;
    public final Dialog dialog;
    public WeightSaveClickListener(ProgressFragment weightFragment,Dialog dialog){
        this.weightFragment = weightFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String weightDate;

        // Empty input, or a lone ".", saves nothing, but the summary and BMI below still refresh.
        if (("lb".equalsIgnoreCase(weightFragment.weightUnit) ? weightFragment.lbInput : weightFragment.kgInput).getText().toString().replace(".", "").isEmpty()){
            Toast.makeText(weightFragment.requireContext(), "Please enter your weight", Toast.LENGTH_SHORT).show();

        } else {


            // With no picked date, today's date and the current millis are used. Otherwise
            // pickedDateMillis keeps whatever value was stored alongside pickedDate.
            if(weightFragment.pickedDate == null || weightFragment.pickedDate.equalsIgnoreCase("")){
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                weightDate = dateFormat.format(new Date());
                weightFragment.pickedDateMillis = System.currentTimeMillis();
            }
            else {
                weightDate = weightFragment.pickedDate;
            }

            // There is one row per date string, so saving again on the same date overwrites that
            // row instead of adding a second one.
            if(weightFragment.weightDb.hasWeight(weightDate)){
                weightFragment.weightDb.updateWeight(
                        weightFragment.latestWeightLb, weightDate, weightFragment.pickedDateMillis);
            }
            else{
                weightFragment.weightDb.insertWeight(
                        weightFragment.latestWeightLb, weightDate, weightFragment.pickedDateMillis);
            }
            Toast.makeText(weightFragment.requireContext(), "Weight added successfully ", Toast.LENGTH_SHORT).show();
            dialog.dismiss();

            // The unit is reread from the ID_STORAGE preferences and defaults to lb. The branch
            // below therefore follows the saved preference, not necessarily the unit checked at
            // the top.
            weightFragment.prefs =
                    weightFragment.requireContext().getSharedPreferences(
                            "ID_STORAGE",
                            Context.MODE_PRIVATE
                    );
            weightFragment.weightUnit =
                    weightFragment.prefs.getString("weightpreference", "lb");

            // Pounds are converted to kilograms with a factor of 0.453592 and rounded to two
            // decimals; e.g. 150 lb gives 68.0388, then 6803.88, which rounds to 6804 and becomes
            // 68.04.
            if(weightFragment.weightUnit.equalsIgnoreCase("kg")){
                weightFragment.addWeightEntry(weightDate,
                        ((float) (Math.round(Double.parseDouble(String.valueOf(Double.parseDouble(weightFragment.latestWeightLb) * 0.453592)) * 100.0) / 100.0)));
            }
            else {
                // Any unit other than kg passes the pound value through unchanged.
                weightFragment.addWeightEntry(weightDate,
                        Float.parseFloat(weightFragment.latestWeightLb));
            }
        }
        weightFragment.refreshWeightSummary();
        ProgressFragment.updateBmi(weightFragment);
    }
}
