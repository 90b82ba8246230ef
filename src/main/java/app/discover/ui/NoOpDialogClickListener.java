package app.discover.ui;

import android.content.DialogInterface;

/**
 * Does nothing on click. The SettingsFragment argument is not kept.
 */
public class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener(SettingsFragment countdownFragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
