package app.discover.ui;

import android.content.DialogInterface;

/**
 * Dialog button listener that intentionally does nothing.
 */
public class EmptyDialogListener implements DialogInterface.OnClickListener {
    /**
     * The fragment argument is ignored, and no state is kept.
     */
    public EmptyDialogListener(SettingsFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
