/*
 * On click, reads the checked button of the stepper's gender radio group, stores that button's
 * label text as the stepper's gender and shows the label in a short toast.
 */
package app.onboarding;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.ixlevia.components.activity.WelcomeStepper;

public class GenderRadioListener implements View.OnClickListener {
    public final WelcomeStepper stepper;

    public GenderRadioListener(WelcomeStepper stepper) {
        this.stepper = stepper;
    }

    @Override
    public void onClick(View v) {
        int radioId = stepper.genderRadioGroup.getCheckedRadioButtonId();
        // Depends on a button being checked in genderRadioGroup when this runs.
        final AppCompatRadioButton radioButton = stepper.findViewById(radioId);
        // The stored gender is the button's visible label text, so it follows whatever text the
        // button displays.
        stepper.gender = radioButton.getText().toString();
        Toast.makeText(stepper, radioButton.getText(), Toast.LENGTH_SHORT).show();
    }
}
