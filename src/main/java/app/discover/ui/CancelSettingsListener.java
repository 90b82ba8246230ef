package app.discover.ui;

import android.content.DialogInterface;

/**
 * Dialog button listener in {@link SettingsFragment} that only calls
 * {@link SettingsFragment#toggleKeyboard}.
 */
public class CancelSettingsListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public CancelSettingsListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Ignores both the dialog and the button. Nothing is saved; only toggleKeyboard runs.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.toggleKeyboard();
    }
}
