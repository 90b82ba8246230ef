package app.discover.ui;

import android.content.DialogInterface;

/**
 * Dialog button listener in {@link CountdownFragment} that only calls
 * {@link CountdownFragment#showKeyboard}.
 */
public class CancelSettingsListener implements DialogInterface.OnClickListener {
    public final CountdownFragment fragment;

    public CancelSettingsListener(CountdownFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Ignores both the dialog and the button. Nothing is saved; only showKeyboard runs.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.showKeyboard();
    }
}
