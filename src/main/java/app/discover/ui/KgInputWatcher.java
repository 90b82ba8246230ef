/*
 * Watches the kilogram field on ProgressFragment and, after each edit that holds a number, writes
 * the typed kilograms and the matching pounds into the fragment's latestWeightKg and
 * latestWeightLb strings.
 */
package app.discover.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the owner's kg and lb strings in step while the kg field is edited.
 */
public class KgInputWatcher implements TextWatcher {
    /**
     * The fragment supplies kgInput and receives both weight strings.
     */
    public final ProgressFragment owner;

    public KgInputWatcher(ProgressFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Blank input, or a lone ".", is ignored, so the previous values are kept.
        if (this.owner.kgInput.getText().toString() != null && !this.owner.kgInput.getText().toString().replace(".", "").isEmpty()) {
            // The kilogram string is stored exactly as typed, so it always matches the field's
            // text.
            this.owner.latestWeightKg = this.owner.kgInput.getText().toString();
            // lb = kg × 2.20462, left unrounded; for example, 70 gives about 154.3234.
            this.owner.latestWeightLb = String.valueOf(Double.parseDouble(this.owner.kgInput.getText().toString()) * 2.20462);
        }

    }
}
