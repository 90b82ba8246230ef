/*
 * Asks the input method to show the soft keyboard for the settings EditText when that field's
 * focus changes. The request is posted to the view's message queue, so it runs after the focus
 * change has been handled. requireActivity throws if the fragment is detached by the time the
 * runnable runs.
 */
package app.discover.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftInputFocusListener implements View.OnFocusChangeListener {
    public final SettingsFragment host;
    public final EditText editText;

    public SoftInputFocusListener(
            SettingsFragment host,
            EditText editText) {
        this.host = host;
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        editText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) host.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
