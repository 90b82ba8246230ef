package app.discover.ui;

import android.content.DialogInterface;

/**
 * Whichever dialog button is pressed, the only effect is showing the fragment's keyboard.
 */
public class DialogDismissClickListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public DialogDismissClickListener(SettingsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.showKeyboard();
    }
}
