/*
 * Mirrors the kilogram watcher for the pound field. After each edit it copies the text into
 * weightLb and stores the kilogram equivalent in weightKg. NextStepClick range-checks the pound
 * string. Empty text leaves both values as they were.
 */
package app.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixlevia.components.activity.WelcomeStepper;

public class WeightLbsWatcher implements TextWatcher {
    public final WelcomeStepper stepper;

    public WeightLbsWatcher(WelcomeStepper stepper) {
        this.stepper = stepper;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (stepper.weightLbEditText.getText().toString() == null || stepper.weightLbEditText.getText().toString().equalsIgnoreCase("")) {
        } else {
            stepper.weightLb = stepper.weightLbEditText.getText().toString();
            // Text starting with a dot is treated as 0, so ".5" is stored as "0" rather than 0.5.
            if (stepper.weightLb.matches("") || stepper.weightLb.startsWith(".")) {
                stepper.weightLb = "0";
            }
            Double weightLbValue = Double.parseDouble(stepper.weightLb);
            // 150 lb gives 150 × 0.453592, about 68.04 kg, stored unrounded.
            Double weightKgValue = weightLbValue * 0.453592;
            // Only the stepper's strings change, not the kilogram EditText, so the two watchers do
            // not set off each other.
            stepper.weightKg = String.valueOf(weightKgValue);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
