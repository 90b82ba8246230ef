/*
 * Opens a date picker when a button is clicked, preset to today and limited to the range from 1
 * January two years back up to today. The clicked button and the owning fragment go to a
 * DatePickerCallback, which receives the chosen date.
 */
package app.discover.ui;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import com.app.simple.yoga.home.Workout.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

public class DatePickerOpenListener implements View.OnClickListener {
    public final ProgressFragment owner;

    public DatePickerOpenListener(ProgressFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        // The clicked view must be a Button, otherwise this cast throws.
        Button button = (Button) v;
        Calendar minDate = Calendar.getInstance();
        // If the current year is Y, the minimum becomes 1 January of Y minus 2, keeping the
        // current time of day.
        minDate.add(Calendar.YEAR, -2);
        minDate.set(Calendar.MONTH, Calendar.JANUARY);
        minDate.set(Calendar.DAY_OF_MONTH, 1);

        Calendar now = Calendar.getInstance();
        DatePickerCallback dateTimePickerCallback = new DatePickerCallback(owner, button);
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dpd = DatePickerDialog.newInstance(dateTimePickerCallback, year, month, day);
        // Below Android M the older picker style is used, otherwise the newer one.
        dpd.setVersion(Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? DatePickerDialog.Version.VERSION_1 : DatePickerDialog.Version.VERSION_2);
        dpd.setThemeDark(false);
        int primaryColor = owner.getResources().getColor(R.color.colorPrimary);
        // Rebuilds the primary color with alpha 255, so the accent is always fully opaque.
        dpd.setAccentColor(Color.argb(255, Color.red(primaryColor), Color.green(primaryColor), Color.blue(primaryColor)));
        // Limit taken from the current date
        // Clones give the picker its own Calendar objects, so the local calendars are never shared
        // with it.
        Calendar nowCopy = (Calendar) now.clone();
        dpd.setMaxDate(nowCopy);
        // Limit taken from January 1st two years back
        Calendar startCopy = (Calendar) minDate.clone();
        dpd.setMinDate(startCopy);
        dpd.show(owner.requireActivity().getSupportFragmentManager(), "Datepickerdialog");
    }
}
