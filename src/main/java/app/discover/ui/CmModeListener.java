/*
 * Switches the height dialog to centimetre entry. It shows the cm field, hides the feet/inch row
 * and swaps the highlight colours of the two mode buttons. It copies the current feet and inch
 * text into the screen's pending values and, when their conversion is above 1, into the cm field
 * as well. Last, it stores "cm" under "heightpreference" in the "ID_STORAGE" preferences, which
 * HeightSaveListener reads to choose how the height is shown and stored.
 */
package app.discover.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.app.simple.yoga.home.Workout.R;

public class CmModeListener  implements View.OnClickListener {
    public final   SettingsFragment screen;
    public final EditText cmInput;
    public final LinearLayout ftInchLayout;
    public final Button cmButton;
    public final Button ftInchButton;
    public final EditText feetInput;
    public final EditText inchInput;
    /**
     * The screen supplies requireContext(), so a click must come while the fragment is attached,
     * or requireContext() throws IllegalStateException.
     */
    public CmModeListener(SettingsFragment screen, EditText cmInput, LinearLayout ftInchLayout, Button cmButton, Button ftInchButton, EditText feetInput, EditText inchInput) {
        this.screen = screen;
        this.cmInput = cmInput;
        this.ftInchLayout = ftInchLayout;
        this.cmButton = cmButton;
        this.ftInchButton = ftInchButton;
        this.feetInput = feetInput;
        this.inchInput = inchInput;
    }
    @Override
    public void onClick(View v) {
        cmInput.setVisibility(View.VISIBLE);
        ftInchLayout.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(cmButton, ContextCompat.getColorStateList( screen.requireContext(), R.color.colorPrimary));
        cmButton.setTextColor(Color.WHITE);
        ViewCompat.setBackgroundTintList(ftInchButton, ContextCompat.getColorStateList( screen.requireContext(), R.color.white));
        ftInchButton.setTextColor(Color.GRAY);

        String feet = feetInput.getText().toString();
        String inches = inchInput.getText().toString();
        // The raw text is kept even when empty, so the pending feet and inches always match what
        // the feet/inch fields held at the moment of switching.
        screen.pendingFeet = feet;
        screen.pendingInches = inches;
        double height = SettingsFragment.roundTo(SettingsFragment.toCentimetres(feet, inches), 2);
        // Only a conversion above 1 replaces the cm text and pendingHeight. Otherwise both keep
        // their previous values, so a blank or zero feet/inch entry does not wipe an earlier
        // centimetre height.
        if(height > 1){
            screen.pendingHeight = String.valueOf(height);
            cmInput.setText(String.valueOf(height));
        }
        SharedPreferences sharedPreference = screen.requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =sharedPreference.edit();
        // apply() writes to disk in the background, but later reads through the same preferences
        // file see "cm" at once.
        editor.putString("heightpreference", "cm");
        editor.apply();
    }
}
