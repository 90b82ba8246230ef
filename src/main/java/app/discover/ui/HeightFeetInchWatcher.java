package app.discover.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Recomputes the pending height in centimetres from both fields after every edit, whichever field
 * changed.
 */
public class HeightFeetInchWatcher implements TextWatcher {
    public final SettingsFragment screen;
    public final EditText feetInput;
    public final EditText inchInput;
    public HeightFeetInchWatcher(SettingsFragment s,EditText ftInput,EditText ch){
        this.screen = s;
        this.feetInput = ftInput;
        this.inchInput = ch;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        String dobStr = feetInput.getText().toString();
        String gndStr = inchInput.getText().toString();
        double height = SettingsFragment.roundTo(SettingsFragment.toCentimetres(dobStr, gndStr), 2);
        // Height is rounded to two decimals; pendingDob and pendingGender keep the raw feet and
        // inch text.
        screen.pendingHeight = String.valueOf(height);
        screen.pendingDob = dobStr;
        screen.pendingGender = gndStr;
    }
}
