package app.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixlevia.components.activity.WelcomeStepper;

public class WeightTextWatcher implements TextWatcher {
    public final WelcomeStepper stepper;

    public WeightTextWatcher(WelcomeStepper stepper) {
        this.stepper = stepper;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the feet and inches inputs and updates only the height fields.
        String heightVal = stepper.heightFtEditText.getText().toString();
        String weightVal = stepper.heightInchEditText.getText().toString();
        Double indexValue = stepper.feetInchesToCm(heightVal, weightVal);
        // Height converted to cm and rounded to 2 decimals before storing.
        Double bmiValue = stepper.roundDecimal(indexValue, 2);
        stepper.heightCm = String.valueOf(bmiValue);
        // Raw input text is kept as typed alongside the derived cm.
        stepper.heightFt = heightVal;
        stepper.heightInch = weightVal;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
