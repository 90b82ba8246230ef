/*
 * Moves the welcome stepper back one step on click, never below step 1. It then refreshes the
 * status text, step indicator and visible layout the same way NextStepClick does, with a total of
 * 3.
 */
package app.onboarding;

import android.view.View;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.activity.WelcomeStepper;

import app.utils.AppUtils;

public class PreviousStepClick implements View.OnClickListener {
    public final WelcomeStepper stepper;

    public PreviousStepClick(WelcomeStepper stepper) {
        this.stepper = stepper;
    }

    @Override
    public void onClick(View v) {
        if (stepper.currentStep > 1) {
            stepper.currentStep--;
            AppUtils.animateView(stepper.statusText);
        }
        String txt = String.format(stepper.getString(R.string.step_of), stepper.currentStep, 3);
        stepper.statusText.setText(txt);
        stepper.updateStepIndicator(stepper.currentStep);
        stepper.updateStepVisibility();
    }
}
