/*
 * Stores a date picked in a date dialog as the date of birth. The chosen year, month and day are
 * set on a Calendar that starts at the current moment, then written as yyyy-MM-dd to the
 * settingsdetails row whose id comes from the fragment's settings repository. Only the year is
 * shown back in the fragment's text view.
 */
package app.discover.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DobDatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final SettingsFragment fragment;

    public DobDatePickerListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // DatePicker months are zero-based, the same as Calendar.MONTH, so month passes through
        // unchanged; e.g. 1990, month 0, day 15 gives 1990-01-15.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        long dateMillis = calendar.getTimeInMillis();
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(dateMillis));
        // The id goes through intValue(), so it is cut to int range before being widened back to
        // long for the WHERE clause.
        Long id = (long) fragment.settingsRepository.getLastId().intValue();
        fragment.settingsRepository.database.execSQL("UPDATE settingsdetails SET dob='" + date + "' WHERE _id = " + id);
        fragment.dobTxt.setText(new SimpleDateFormat("yyyy").format(new Date(dateMillis)));
    }
}
