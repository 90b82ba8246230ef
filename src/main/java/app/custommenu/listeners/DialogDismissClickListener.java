/*
 * Closes the given dialog when the bound view is clicked.
 */
package app.custommenu.listeners;

import android.app.Dialog;
import android.view.View;

import com.ixlevia.components.activity.custommenu.AllMenuExercisesList;

public class DialogDismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    /**
     * Only the dialog is stored; the activity argument is accepted but not kept.
     */
    public DialogDismissClickListener(final AllMenuExercisesList allMenuExercises, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
