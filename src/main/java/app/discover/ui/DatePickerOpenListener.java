package app.discover.ui;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import com.app.simple.yoga.home.Workout.R;

import java.util.Calendar;

/**
 * Opens the date picker, bounded from 1 January two years back up to today.
 */
public class DatePickerOpenListener implements View.OnClickListener {
    public final ProgressFragment owner;

    public DatePickerOpenListener(ProgressFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        Button button = (Button) v;
        Calendar calendar = Calendar.getInstance();
        // Subtract two years, then reset month and day, so the lower bound always falls on a 1
        // January.
        calendar.add(Calendar.YEAR, -2);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        Calendar calendar1 = Calendar.getInstance();
        DatePickerCallback dateTimePickerCallback = new DatePickerCallback(owner, button);
        // The picker initially shows today's date.
        int year = calendar1.get(Calendar.YEAR);
        int month = calendar1.get(Calendar.MONTH);
        int day = calendar1.get(Calendar.DAY_OF_MONTH);
        d.o.a.e.b_2 dpd = new d.o.a.e.b_2();
        dpd.d_4 = dateTimePickerCallback;
        dpd.c.set(Calendar.YEAR, year);
        dpd.c.set(Calendar.MONTH, month);
        dpd.c.set(Calendar.DAY_OF_MONTH, day);
        // The style depends on API level: VERSION_1 below 23 (M), VERSION_2 from 23 on.
        dpd.E = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? d.o.a.e.b_2.e_2.VERSION_1 : d.o.a.e.b_2.e_2.VERSION_2;
        dpd.r = false;
        dpd.s = true;
        int primaryColor = owner.x().getColor(R.color.colorPrimary);
        // Alpha is forced to 255 so the accent stays opaque even if the resource color has
        // transparency.
        dpd.t = Color.argb(255, Color.red(primaryColor), Color.green(primaryColor), Color.blue(primaryColor));
        // Limit taken from the current date
        d.o.a.e.f_2 limitsForNow = dpd.G;
        // Clones give the picker its own Calendar objects, so the local calendars are never shared
        // with it.
        Calendar nowCopy = (Calendar) calendar1.clone();
        d.o.a.d_2.e(nowCopy);
        limitsForNow.e = nowCopy;
        d.o.a.e.e_2 pickerView = dpd.l;
        // Refresh only when the picker view already exists.
        if (pickerView != null) {
            pickerView.e();
        }
        // Limit taken from January 1st two years back
        d.o.a.e.f_2 limitsForStart = dpd.G;
        Calendar startCopy = (Calendar) calendar.clone();
        d.o.a.d_2.e(startCopy);
        limitsForStart.d_4 = startCopy;
        d.o.a.e.e_2 pickerView1 = dpd.l;
        if (pickerView1 != null) {
            pickerView1.e();
        }
        dpd.show(owner.f().getFragmentManager(), "Datepickerdialog");
    }
}
