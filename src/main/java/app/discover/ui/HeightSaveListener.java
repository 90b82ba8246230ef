/*
 * Saves the height from the dialog. It reads the three pending values that the mode listeners and
 * the watcher leave on SettingsFragment. It accepts the centimetre value only when it is strictly
 * between 60 and 300. Then it updates the height text and the repository according to the stored
 * "heightpreference". The dialog closes only after a successful save.
 */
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
    public HeightSaveListener(SettingsFragment screen, Dialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        String pendingCm = screen.pendingHeight;
        String feet = screen.pendingFeet;
        String inches = screen.pendingInches;
        // The prompt appears only when all three pending values are null. If any one is set, the
        // cm value is parsed.
        if(pendingCm == null && inches == null && feet == null ) {
            Toast.makeText(screen.requireContext(), "Please enter height", Toast.LENGTH_SHORT).show();

        }else{
                    Double height = Double.parseDouble(pendingCm);
                    // The bounds are exclusive: 60 and 300 are rejected, while 60.5 and 299.9 are
                    // accepted.
                    if( height != null && height > 60 && height < 300){

                        SharedPreferences sharedPreference = screen.requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
                        // The default "" means that when no preference is stored, the centimetre
                        // branch runs.
                        String heightPreference = sharedPreference.getString("heightpreference", "");
                        Integer settingsId = screen.settingsRepository.getLastId();
                        if(heightPreference.equalsIgnoreCase("ftinch")){
                            screen.heightTxt.setText(screen.pendingFeet + "' " + screen.pendingInches + "''");
                            //convert this to cm and store it
                            String centimetres = String.valueOf( SettingsFragment.toCentimetres(screen.pendingFeet , screen.pendingInches));
                            // settingsId must be non-null because intValue() is called on it. The
                            // id is narrowed to int and then widened to long.
                            screen.settingsRepository.updateHeight((long) settingsId.intValue(), centimetres);

                        }else{
                            screen.heightTxt.setText(screen.pendingHeight + " cms");
                            screen.settingsRepository.updateHeight((long) settingsId.intValue(), screen.pendingHeight);
                        }

                        Toast.makeText(screen.requireContext(), "Height updated successfully", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }else{
                        Toast.makeText(screen.requireContext(), "Invalid height ", Toast.LENGTH_SHORT).show();
                    }
        }
    }
}
