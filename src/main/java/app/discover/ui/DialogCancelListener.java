package app.discover.ui;

import android.content.DialogInterface;

/**
 * Any cancel of the dialog toggles the keyboard through owner.toggleKeyboard.
 */
public class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final SettingsFragment owner;

    public DialogCancelListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        owner.toggleKeyboard();
    }
}
