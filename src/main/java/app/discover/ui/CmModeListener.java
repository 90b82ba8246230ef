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

/**
 * Switches the height dialog to centimetre entry, filling the centimetre field from the feet and
 * inch fields, and saves the choice.
 */
public class CmModeListener  implements View.OnClickListener {
    public final   SettingsFragment screen;
    public final EditText cmInput;
    public final LinearLayout ftInchLayout;
    public final Button ftButton;
    public final Button cmButton;
    public final EditText feetInput;
    public final EditText inchInput;
    public CmModeListener(SettingsFragment s ,EditText cmIn ,LinearLayout ln , Button b1,Button b2 , EditText ftin,EditText iCh){
        this.screen = s;
        this.cmInput = cmIn;
        this.ftInchLayout = ln;
        this.ftButton = b1;
        this.cmButton = b2;
        this.feetInput = ftin;
        this.inchInput =iCh;
    }
    @Override
    public void onClick(View v) {
        cmInput.setVisibility(View.VISIBLE);
        ftInchLayout.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(ftButton, ContextCompat.getColorStateList( screen.requireContext(), R.color.colorPrimary));
        ftButton.setTextColor(Color.WHITE);
        ViewCompat.setBackgroundTintList(cmButton, ContextCompat.getColorStateList( screen.requireContext(), R.color.white));
        cmButton.setTextColor(Color.GRAY);

        String dobStr = feetInput.getText().toString();
        String gndStr = inchInput.getText().toString();
        screen.pendingDob = dobStr;
        screen.pendingGender = gndStr;
        double height = SettingsFragment.roundTo(SettingsFragment.toCentimetres(dobStr, gndStr), 2);
        // Only a result above 1 replaces the centimetre text, so empty or zero feet and inches
        // keep the existing value.
        if(height > 1){
            screen.pendingHeight = String.valueOf(height);
            cmInput.setText(String.valueOf(height));
        }
        SharedPreferences sharedPreference = screen.requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =sharedPreference.edit();
        // HeightSaveListener reads this flag to choose which pending values to store.
        editor.putString("heightpreference", "cm");
        editor.apply();
    }
}
