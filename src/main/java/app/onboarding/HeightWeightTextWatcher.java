package app.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixlevia.components.activity.WelcomeStepper;

public class HeightWeightTextWatcher implements TextWatcher {
    public final WelcomeStepper stepper;

    public HeightWeightTextWatcher(WelcomeStepper stepper) {
        this.stepper = stepper;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // heightVal holds the feet input and weightVal the inches input.
        String heightVal = stepper.heightFtEditText.getText().toString();
        String weightVal = stepper.heightInchEditText.getText().toString();
        Double indexValue = stepper.feetInchesToCm(heightVal, weightVal);
        // Rounded to 2 decimals; bmiValue is the height in centimetres.
        Double bmiValue = stepper.roundDecimal(indexValue, 2);
        stepper.heightCm = String.valueOf(bmiValue);
        // Feet, inches and cm are written together so all three agree.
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
