/*
 * Receives the reminder time chosen in the time picker. It stores the hour and minute as strings
 * on the stepper, which NextStepClick later saves, schedules the daily reminder straight away and
 * shows the time on the pick button.
 */
package app.onboarding;

import android.widget.Button;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.activity.WelcomeStepper;

import app.utils.AppUtils;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

public class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final WelcomeStepper stepper;

    public TimePickerListener(WelcomeStepper stepper) {
        this.stepper = stepper;
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        stepper.notificationHour = String.valueOf(hourOfDay);
        stepper.notificationMinute = String.valueOf(minute);
        // The reminder is scheduled at the moment of picking, before onboarding saves its
        // settings.
        AppUtils.scheduleDailyReminder(stepper.getApplicationContext(), Integer.parseInt(stepper.notificationHour), Integer.parseInt(stepper.notificationMinute));
        Button bt_pick_notification = stepper.findViewById(R.id.bt_pick_notification);
        // Values are not zero-padded, so 7:05 shows as "7 : 5".
        bt_pick_notification.setText("NOTIFICATION TIME " + hourOfDay + " : " + minute);
    }
}
