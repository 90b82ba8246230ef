/*
 * Asks for the soft keyboard on the given text field whenever focus changes, whether focus is
 * gained or lost.
 */
package app.discover.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class FocusShowKeyboardListener implements View.OnFocusChangeListener {
    public final EditText editText;
    public final SettingsFragment owner;

    public FocusShowKeyboardListener(SettingsFragment owner, EditText editText) {
        this.owner = owner;
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Posting defers the request to the field's message queue, so it runs after the focus
        // change has been handled.
        editText.post(new Runnable() {
            @Override
            public void run() {
                ((InputMethodManager) owner.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
