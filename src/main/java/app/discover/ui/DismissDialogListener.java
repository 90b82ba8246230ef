/*
 * Keeps a single dialog and closes it on any click of the view that this listener is registered
 * on.
 */
package app.discover.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses a dialog created by {@link SettingsFragment}.
 */
public class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(SettingsFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
