package app.discover.ui;

import android.content.DialogInterface;

/**
 * Does nothing on click. The CountdownFragment argument is not kept.
 */
public class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener(CountdownFragment countdownFragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
