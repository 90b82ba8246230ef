/*
 * Runs whenever the feet or inches field changes. It converts the pair to centimetres through
 * feetInchesToCm, rounds the result and stores all three height values on the stepper. The
 * Editable passed in is not used.
 */
package app.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixlevia.components.activity.WelcomeStepper;

public class HeightFtInchWatcher implements TextWatcher {
    public final WelcomeStepper stepper;

    public HeightFtInchWatcher(WelcomeStepper stepper) {
        this.stepper = stepper;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the feet and inches inputs and updates only the height fields.
        String feet = stepper.heightFtEditText.getText().toString();
        String inches = stepper.heightInchEditText.getText().toString();
        // Both fields are passed as raw text with no empty check here, so feetInchesToCm alone
        // decides how blank input converts.
        Double heightCmValue = stepper.feetInchesToCm(feet, inches);
        // Height converted to cm and rounded to 2 decimals before storing.
        Double roundedCm = stepper.roundDecimal(heightCmValue, 2);
        // As with any Double, the stored text keeps a decimal part, for example "170.0".
        stepper.heightCm = String.valueOf(roundedCm);
        // Feet, inches and cm are written together so all three agree.
        stepper.heightFt = feet;
        stepper.heightInch = inches;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
