/*
 * Serves the OK button of SettingsFragment's reminder-info dialog by moving from that dialog to
 * the notification time picker.
 */
package app.discover.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Closes this dialog first, then opens the fragment's time picker.
 */
public class OpenTimePickerListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final Dialog dialog;
    public OpenTimePickerListener(SettingsFragment fragment, Dialog dialog){
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The info dialog is dismissed before the picker opens, so the two are never shown
        // together.
        dialog.dismiss();
        fragment.showTimePicker();
    }
}
