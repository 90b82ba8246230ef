package app.onboarding;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.ixlevia.components.activity.WelcomeStepper;

public class RadioGroupListener implements View.OnClickListener {
    public final WelcomeStepper stepper;

    public RadioGroupListener(WelcomeStepper stepper) {
        this.stepper = stepper;
    }

    @Override
    public void onClick(View v) {
        int radioId = stepper.genderRadioGroup.getCheckedRadioButtonId();
        // Needs a checked button in genderRadioGroup at click time.
        final AppCompatRadioButton radioButton = stepper.findViewById(radioId);
        // Stores the label text itself as gender, the same text the toast shows.
        stepper.gender = radioButton.getText().toString();
        Toast.makeText(stepper, radioButton.getText(), Toast.LENGTH_SHORT).show();
    }
}
