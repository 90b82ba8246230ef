/*
 * Keeps the stepper's stored height in step with edits to the centimetre field. The text is
 * parsed, rounded to two decimals and stored as heightCm. It is then converted with cmToFeetInches
 * and split into heightFt and heightInch. The Editable argument is ignored, and the field is read
 * directly.
 */
package app.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixlevia.components.activity.WelcomeStepper;

public class HeightCmWatcher implements TextWatcher {
    public final WelcomeStepper stepper;

    public HeightCmWatcher(WelcomeStepper stepper) {
        this.stepper = stepper;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String height = stepper.heightCmEditText.getText().toString();
        // Empty or leading-dot input counts as 0, so ".5" gives 0, not 0.5.
        if (height.matches("") || height.startsWith(".")) {
            height = "0";
        }
        // Any other text that is not a number, such as "-" or "1.2.3", reaches parseDouble and
        // throws NumberFormatException.
        Double heightValue = Double.parseDouble(height);
        Double roundedCm = stepper.roundDecimal(heightValue, 2);
        // String.valueOf on a Double always keeps a decimal part, so 170 is stored as "170.0".
        stepper.heightCm = String.valueOf(roundedCm);
        String heightInchesFeetForm = stepper.cmToFeetInches(stepper.heightCm);
        // cmToFeetInches must return feet and inches separated by a space; limit 2 keeps any later
        // spaces in inches.
        String[] feetAndInches = heightInchesFeetForm.split(" ", 2);
        String feet = feetAndInches[0];
        // Without a space in the converted text, the array has one element and this index throws.
        String inches = feetAndInches[1];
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
