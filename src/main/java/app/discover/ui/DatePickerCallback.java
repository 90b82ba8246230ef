package app.discover.ui;

import android.widget.Button;

/**
 * Carries the owning fragment and the button that opened the picker.
 */
public class DatePickerCallback implements d.o.a.e.b_2.d_2 {
    public final ProgressFragment owner;
    public final Button button;

    public DatePickerCallback(ProgressFragment progressFragment, Button button) {
        owner= progressFragment;
        this.button= button;
    }

}
