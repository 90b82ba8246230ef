/*
 * Keeps one dialog and closes it when the view it listens to is clicked, whatever that view is.
 */
package app.discover.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses a dialog shown by {@link CustomExerciseFragment}.
 */
public class HideDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public HideDialogListener(CustomExerciseFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
