/*
 * Handles a time chosen in the material time picker for the daily notification. The hour and
 * minute are kept on the fragment as strings and shown in its text view. They are then written to
 * the settingsdetails row for the repository's last id and used to schedule the daily reminder.
 * The seconds argument is ignored.
 */
package app.discover.ui;

import android.widget.Toast;

import app.utils.AppUtils;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

public class NotificationTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final SettingsFragment fragment;

    public NotificationTimeSetListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        fragment.notificationHr = String.valueOf(hourOfDay);
        fragment.notificationMin = String.valueOf(minute);
        // Minutes are not zero-padded, so 9:05 shows as "9 : 5".
        fragment.notificationTxt.setText(hourOfDay + " : " + minute);
        Long id = (long) fragment.settingsRepository.getLastId().intValue();
        fragment.settingsRepository.database.execSQL("UPDATE settingsdetails SET notification_hr='" + fragment.notificationHr + "',notification_min='" + fragment.notificationMin + "' WHERE _id = " + id);
        Toast.makeText(fragment.requireContext(), "Updated successfully.", Toast.LENGTH_SHORT).show();
        AppUtils.scheduleDailyReminder(fragment.requireContext(), Integer.parseInt(fragment.notificationHr), Integer.parseInt(fragment.notificationMin));


    }
}
