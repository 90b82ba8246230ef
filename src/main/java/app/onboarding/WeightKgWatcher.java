/*
 * Keeps the stepper's two weight strings in line while kilograms are typed. After each edit it
 * copies the text into weightKg and stores the pound equivalent in weightLb, which NextStepClick
 * range-checks. Empty text leaves both values as they were.
 */
package app.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixlevia.components.activity.WelcomeStepper;

public class WeightKgWatcher implements TextWatcher {
    public final WelcomeStepper stepper;

    public WeightKgWatcher(WelcomeStepper stepper) {
        this.stepper = stepper;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (stepper.weightKgEditText.getText().toString() == null || stepper.weightKgEditText.getText().toString().equalsIgnoreCase("")) {
        } else {
            stepper.weightKg = stepper.weightKgEditText.getText().toString();
            // Text starting with a dot is treated as 0, so ".5" is stored as "0" rather than 0.5.
            if (stepper.weightKg.matches("") || stepper.weightKg.startsWith(".")) {
                stepper.weightKg = "0";
            }

            Double weightKgValue = Double.parseDouble(stepper.weightKg);
            // 70 kg gives 70 × 2.20462, about 154.32 lb, stored unrounded through String.valueOf.
            Double weightLbValue = weightKgValue * 2.20462;
            // Only the stepper's strings change, not the pound EditText, so this watcher and the
            // pound watcher do not trigger each other.
            stepper.weightLb = String.valueOf(weightLbValue);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
