/*
 * Watches the centimetre field of the height dialog and keeps three pending strings on
 * SettingsFragment up to date on every edit. The rounded centimetre text goes to pendingHeight,
 * and the feet and inches derived from it by cmToFeetInches go to pendingFeet and pendingInches.
 */
package app.discover.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Tracks a numeric input in {@link SettingsFragment}.
 *
 * <p>Rounds the typed value to two decimals, stores it in the fragment and splits the result of
 * {@link SettingsFragment#cmToFeetInches} into two fields.
 */
public class HeightCmWatcher implements TextWatcher {
    /**
     * The owning fragment, whose pending fields are overwritten on each edit.
     */
    public final SettingsFragment fragment;
    public final EditText input;

    public HeightCmWatcher(SettingsFragment fragment, EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, so the pending fields follow each keystroke.
        final String s1 = input.getText().toString();

        // Empty text, or a lone ".", is treated as "0" before parsing.
        fragment.pendingHeight = String.valueOf(SettingsFragment.roundTo(Double.parseDouble(!s1.replace(".", "").isEmpty() ? s1 : "0"), 2));

        // split(" ", 2) gives at most two parts. A result with no space makes result[1] throw
        // ArrayIndexOutOfBoundsException.
        final String[] result = SettingsFragment.cmToFeetInches(fragment.pendingHeight).split(" ", 2);
        final String one = result[0];
        final String two = result[1];
        // Feet and inches are always recomputed from the rounded centimetres, never from the other
        // fields.
        fragment.pendingFeet = one;
        fragment.pendingInches = two;
    }
}
