package app.discover.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

/**
 * Checks the pending height and stores it through settingsRepository under the id returned by
 * getLastId().
 */
public class HeightSaveListener implements View.OnClickListener {
    public final SettingsFragment screen;
    public final Dialog dialog;
    public HeightSaveListener(SettingsFragment s ,Dialog d){
        this.screen = s;
        this.dialog = d;
    }
    @Override
    public void onClick(View v) {
        String cmInput = screen.pendingHeight;
        String dobStr = screen.pendingDob;
        String gndStr = screen.pendingGender;
        // The prompt appears only when all three pending values are null; if any is set, the code
        // goes on to parse pendingHeight.
        if(cmInput == null && gndStr == null && dobStr == null ) {
            Toast.makeText(screen.requireContext(), "Please enter height", Toast.LENGTH_SHORT).show();

        }else{
                    Double valueMax300 = Double.parseDouble(cmInput);
                    // Accepted range is strictly between 60 and 300 cm, so 60 and 300 themselves
                    // are rejected.
                    if( valueMax300 != null && valueMax300 > 60 && valueMax300 < 300){

                        SharedPreferences sharedPreference = screen.requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
                        String entryType = sharedPreference.getString("heightpreference", "");
                        Integer heightid = screen.settingsRepository.getLastId();
                        // In ftinch mode the stored value is recomputed, unrounded, from feet and
                        // inches instead of taken from pendingHeight.
                        if(entryType.equalsIgnoreCase("ftinch")){
                            screen.heightTxt.setText(screen.pendingDob + "' " + screen.pendingGender + "''");
                            //convert this to cm and store it
                            String centimetres = String.valueOf( SettingsFragment.toCentimetres(screen.pendingDob , screen.pendingGender));
                            screen.settingsRepository.updateHeight((long) heightid.intValue(), centimetres);

                        }else{
                            screen.heightTxt.setText(screen.pendingHeight + " cms");
                            screen.settingsRepository.updateHeight((long) heightid.intValue(), screen.pendingHeight);
                        }

                        Toast.makeText(screen.requireContext(), "Height updated successfully", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }else{
                        Toast.makeText(screen.requireContext(), "Invalid height ", Toast.LENGTH_SHORT).show();
                    }
        }
    }
}
