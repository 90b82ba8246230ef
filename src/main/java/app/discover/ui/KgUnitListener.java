/*
 * Switches ProgressFragment to kilograms: it disables the kg button, enables the lb button, shows
 * the kg input and recolors both buttons. Any pound value typed in the lb field is converted into
 * the kg field. The summary refresh and unit conversion run last, once latestWeightKg has been
 * updated.
 */
package app.discover.ui;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.app.simple.yoga.home.Workout.R;

public class KgUnitListener implements View.OnClickListener {


    public final ProgressFragment owner;

    public KgUnitListener(ProgressFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.kgButton.setEnabled(false);
        this.owner.lbButton.setEnabled(true);
        ProgressFragment.setWeightUnit(this.owner, "kg");
        this.owner.kgInput.setVisibility(View.VISIBLE);
        this.owner.lbInput.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(this.owner.kgButton, ContextCompat.getColorStateList(this.owner.requireContext(), R.color.colorPrimary));
        this.owner.kgButton.setTextColor(Color.WHITE);
        ViewCompat.setBackgroundTintList(this.owner.lbButton, ContextCompat.getColorStateList(this.owner.requireContext(), R.color.white));
        this.owner.lbButton.setTextColor(Color.GRAY);
        // Removing dots skips empty or dot-only text such as ".", which parseDouble would reject.
        if (this.owner.lbInput.getText().toString() != null && !this.owner.lbInput.getText().toString().replace(".", "").isEmpty()) {
            // Converts pounds to kilograms: 150 lb gives 68.0388.
            this.owner.latestWeightKg = String.valueOf(Double.parseDouble(this.owner.lbInput.getText().toString()) * 0.453592);
            // Rounds to two decimals: 68.0388 times 100 is 6803.88, round gives 6804, divided by
            // 100 gives 68.04.
            this.owner.latestWeightKg = String.valueOf((double) Math.round(Double.parseDouble(this.owner.latestWeightKg) * 100) / 100);
            this.owner.kgInput.setText(this.owner.latestWeightKg);
        }
        // Runs after latestWeightKg and the kg field are set, so both calls see the converted
        // value.
        this.owner.refreshWeightSummary();
        this.owner.convertWeightUnits();
    }
}
