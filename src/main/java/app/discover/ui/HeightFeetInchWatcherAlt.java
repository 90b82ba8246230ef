package app.discover.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Behaves the same as HeightFeetInchWatcher: centimetres are rounded to two decimals, and the raw
 * feet and inch text is kept.
 */
public class HeightFeetInchWatcherAlt implements TextWatcher {
    public final SettingsFragment screen;
    public final EditText feetInput;
    public final EditText inchInput;
    public HeightFeetInchWatcherAlt(SettingsFragment s,EditText ftInput,EditText ch){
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
        screen.pendingHeight = String.valueOf(height);
        screen.pendingDob = dobStr;
        screen.pendingGender = gndStr;
    }
}
