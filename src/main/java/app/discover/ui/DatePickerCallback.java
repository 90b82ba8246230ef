package app.discover.ui;

import android.widget.Button;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

/**
 * Carries the owning fragment and the button that opened the picker, and hands the picked date
 * to the fragment as the weight's date.
 */
public class DatePickerCallback implements DatePickerDialog.OnDateSetListener {
    public final ProgressFragment owner;
    public final Button button;

    public DatePickerCallback(ProgressFragment progressFragment, Button button) {
        owner= progressFragment;
        this.button= button;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        owner.pickedDate = owner.dateFormat.format(calendar.getTime());
        owner.pickedDateMillis = calendar.getTimeInMillis();
        button.setText(owner.pickedDate);
    }

}
