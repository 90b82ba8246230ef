package app.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixlevia.components.activity.WelcomeStepper;

public class HeightTextWatcher implements TextWatcher {
    public final WelcomeStepper stepper;

    public HeightTextWatcher(WelcomeStepper stepper) {
        this.stepper = stepper;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String height = stepper.heightCmEditText.getText().toString();
        // Empty or leading-dot input counts as 0, so ".5" gives 0, not 0.5.
        if (height.matches("") || height.startsWith(".")) {
            height = "0";
        }
        Double height_tmp = Double.parseDouble(height);
        Double height_value = stepper.roundDecimal(height_tmp, 2);
        stepper.heightCm = String.valueOf(height_value);
        String heightInchesFeetForm = stepper.cmToFeetInches(stepper.heightCm);
        // cmToFeetInches must return feet and inches separated by a space; limit 2 keeps any later
        // spaces in inches.
        String[] s2 = heightInchesFeetForm.split(" ", 2);
        String feet = s2[0];
        String inches = s2[1];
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
