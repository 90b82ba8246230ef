/*
 * Tap handler that opens the WelcomeStepper's time picker through showTimePicker. Apart from the
 * cast, the clicked view plays no part in the result.
 */
package app.onboarding;

import android.view.View;
import android.widget.Button;

import com.ixlevia.components.activity.WelcomeStepper;

public class NotificationTimeClickListener implements View.OnClickListener {
    public final WelcomeStepper stepper;

    public NotificationTimeClickListener(WelcomeStepper stepper) {
        this.stepper = stepper;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must be a Button or this cast throws.
        Button btn = (Button) v;
        stepper.showTimePicker();
    }
}
