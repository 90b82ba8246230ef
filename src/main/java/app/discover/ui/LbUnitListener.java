/*
 * Switches ProgressFragment to pounds when the LB button is tapped. It flips which unit button is
 * enabled and highlighted, records the unit, and swaps the kilogram input for the pound input. A
 * numeric kilogram value is converted, rounded to two decimals and copied into the pound field.
 * Finally the fragment refreshes its weight summary and conversions.
 */
package app.discover.ui;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.app.simple.yoga.home.Workout.R;

/**
 * Handles the LB button in {@link ProgressFragment}.
 *
 * <p>Switches the weight unit to pounds, converts the typed kilogram weight to pounds and shows
 * the pound input field.
 */
public class LbUnitListener implements View.OnClickListener {
    /**
     * The fragment owns both inputs, both unit buttons and the weight strings changed here.
     */
    public final ProgressFragment screen;

    public LbUnitListener(ProgressFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // The button for the active unit is disabled and the other button is enabled.
        screen.kgButton.setEnabled(true);
        screen.lbButton.setEnabled(false);
        // The unit is recorded before the inputs are swapped and the values converted, so the
        // refresh calls at the end see "lb".
        ProgressFragment.setWeightUnit(screen, "lb");
        screen.kgInput.setVisibility(View.GONE);
        screen.lbInput.setVisibility(View.VISIBLE);
        ViewCompat.setBackgroundTintList(screen.lbButton, ContextCompat.getColorStateList(screen.requireContext(), R.color.colorPrimary));
        screen.lbButton.setTextColor(Color.WHITE);
        ViewCompat.setBackgroundTintList(screen.kgButton, ContextCompat.getColorStateList(screen.requireContext(), R.color.white));
        screen.kgButton.setTextColor(Color.GRAY);
        // Converts only when the kg field holds a number. An empty field, or a lone ".", leaves
        // latestWeightKg and latestWeightLb unchanged.
        if (!(screen.kgInput.getText().toString() == null || screen.kgInput.getText().toString().replace(".", "").isEmpty())) {
            screen.latestWeightKg = screen.kgInput.getText().toString();
            screen.latestWeightLb = String.valueOf(Double.parseDouble(screen.kgInput.getText().toString()) * 2.20462);
            // Rounds to two decimals. Example: 70 kg × 2.20462 = 154.3234, which is stored as
            // "154.32".
            screen.latestWeightLb = String.valueOf((double) Math.round(Double.parseDouble(screen.latestWeightLb) * 100) / 100);
            // The pound field is filled with the rounded value, so the user sees the converted
            // weight at once.
            screen.lbInput.setText(screen.latestWeightLb);
        }
        // These calls run even when nothing was converted, so the summary always follows the new
        // unit.
        screen.refreshWeightSummary();
        screen.convertWeightUnits();
    }
}
