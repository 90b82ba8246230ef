/*
 * Watches the pound field on ProgressFragment and, after each edit that holds a number, writes the
 * typed pounds and the kilograms derived from them into latestWeightKg and latestWeightLb.
 */
package app.discover.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the fragment's pound and kilogram values matched to the pound input after each edit.
 */
public class LbInputWatcher implements TextWatcher {
    public final ProgressFragment fragment;

    public LbInputWatcher(ProgressFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty input, or a lone ".", keeps the previous values. Kilograms are not rounded here,
        // e.g. 150 lb gives about 68.0388.
        if(fragment.lbInput.getText().toString()!=null && !fragment.lbInput.getText().toString().replace(".", "").isEmpty() ){

            // Kilograms are computed as lb × 0.453592 from the same text that is stored as pounds,
            // so both strings always come from one edit.
            fragment.latestWeightKg = String.valueOf(Double.parseDouble(fragment.lbInput.getText().toString()) * 0.453592);
            fragment.latestWeightLb = fragment.lbInput.getText().toString();
        }
    }
}
