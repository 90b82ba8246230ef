package app.custommenu.listeners;

import android.content.DialogInterface;

import com.ixlevia.components.activity.custommenu.AllMenuExercisesList;

/**
 * Any dismissal of the dialog, however it was closed, sets counter to 10.
 */
public class DialogDismissResetListener implements DialogInterface.OnDismissListener {
    public final AllMenuExercisesList activity;

    public DialogDismissResetListener(AllMenuExercisesList activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.counter = 10;
    }
}
