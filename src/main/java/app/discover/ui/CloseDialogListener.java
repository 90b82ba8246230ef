/*
 * Holds one dialog and dismisses it whenever the view this listener is attached to is clicked,
 * whichever view that is.
 */
package app.discover.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses a dialog shown by {@link ProgressFragment}.
 */
public class CloseDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseDialogListener(ProgressFragment screen, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
