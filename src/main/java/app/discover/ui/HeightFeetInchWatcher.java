/*
 * Keeps the screen's pending height in step with the feet/inch fields. After any edit it reads
 * both fields, whichever one changed, converts them to centimetres and stores the result with the
 * raw texts. This lets one instance serve both fields.
 */
package app.discover.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class HeightFeetInchWatcher implements TextWatcher {
    public final SettingsFragment screen;
    public final EditText feetInput;
    public final EditText inchInput;
    public HeightFeetInchWatcher(SettingsFragment screen, EditText feetInput, EditText inchInput) {
        this.screen = screen;
        this.feetInput = feetInput;
        this.inchInput = inchInput;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        String feet = feetInput.getText().toString();
        String inches = inchInput.getText().toString();
        // String.valueOf of a double always has a decimal point, as in "170.0". HeightSaveListener
        // later reads it back with Double.parseDouble.
        double height = SettingsFragment.roundTo(SettingsFragment.toCentimetres(feet, inches), 2);
        // Height is rounded to two decimals; pendingFeet and pendingInches keep the raw feet and
        // inch text.
        screen.pendingHeight = String.valueOf(height);
        screen.pendingFeet = feet;
        screen.pendingInches = inches;
    }
}
