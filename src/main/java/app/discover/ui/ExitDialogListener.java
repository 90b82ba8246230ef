/*
 * Stores one dialog and dismisses it each time the attached view is clicked; nothing else happens
 * on the click.
 */
package app.discover.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses a dialog raised by {@link CustomExerciseFragment}.
 */
public class ExitDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public ExitDialogListener(CustomExerciseFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
