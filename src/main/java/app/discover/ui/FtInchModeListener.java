/*
 * Switches the height dialog to feet-and-inch entry, mirroring CmModeListener. It shows the
 * feet/inch row, hides the cm field and swaps the button highlights. It keeps the cm text as the
 * pending height, converts that text with cmToFeetInches, and fills the feet/inch fields and
 * pending values from the result. Last, it stores "ftinch" under "heightpreference" for
 * HeightSaveListener.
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

public class FtInchModeListener implements View.OnClickListener {
  public final   SettingsFragment screen;
    public final LinearLayout ftInchLayout;
    public final Button ftButton;
    public final Button cmButton;
    public final EditText cmInput;
    public final EditText feetInput;
    public final EditText inchInput;
    public FtInchModeListener(SettingsFragment screen, LinearLayout ftInchLayout, EditText cmInput, Button ftButton, Button cmButton,
            EditText feetInput, EditText inchInput) {
        this.screen = screen;
        this.ftInchLayout = ftInchLayout;
        this.cmInput = cmInput;
        this.ftButton = ftButton;
        this.cmButton = cmButton;
        this.feetInput = feetInput;
        this.inchInput = inchInput;
    }
    @Override
    public void onClick(View v) {
        ftInchLayout.setVisibility(View.VISIBLE);
        cmInput.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(ftButton, ContextCompat.getColorStateList( screen.requireContext(), R.color.colorPrimary));
        ftButton.setTextColor(Color.WHITE);
        ViewCompat.setBackgroundTintList(cmButton, ContextCompat.getColorStateList( screen.requireContext(), R.color.white));
        cmButton.setTextColor(Color.GRAY);

        // Keeps the centimetre text as the pending height, or "0" when the field holds no number,
        // so saving without further edits still has a value.
        screen.pendingHeight = cmInput.getText().toString().replace(".", "").isEmpty() ? "0" : cmInput.getText().toString();

        // split(" ", 2) cuts at the first space only, so a result such as "5 7" gives feet "5" and
        // inches "7". Both parts must parse as integers for the check below.
        String[] parts = SettingsFragment.cmToFeetInches(cmInput.getText().toString()).split(" ", 2);
        String feet = parts[0];
        String inches = parts[1];

        // When both parts are 0, the feet/inch fields and the pending feet and inches are left as
        // they were, so earlier entries are not overwritten with zeros.
        if(Integer.parseInt(feet) > 0|| Integer.parseInt(inches) > 0){
            feetInput.setText(feet);
            inchInput.setText(inches);

            screen.pendingFeet = feet;
            screen.pendingInches = inches;
        }

        SharedPreferences sharedPreference = screen.requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =sharedPreference.edit();
        // HeightSaveListener compares this value without regard to case; any other stored value
        // takes its centimetre branch.
        editor.putString("heightpreference", "ftinch");
        editor.apply();
    }
}
