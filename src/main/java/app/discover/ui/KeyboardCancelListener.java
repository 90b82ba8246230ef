/*
 * Listens for a dialog being cancelled and forwards each cancellation to the held settings
 * fragment's toggleKeyboard.
 */
package app.discover.ui;

import android.content.DialogInterface;

public class KeyboardCancelListener implements DialogInterface.OnCancelListener {
    public final SettingsFragment settings;

    public KeyboardCancelListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The dialog argument is ignored, so any dialog using this listener triggers the same
        // toggle.
        settings.toggleKeyboard();
    }
}
