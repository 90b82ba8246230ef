/*
 * Saves SettingsFragment.selectedGender into the settingsdetails row with the highest _id and then
 * shows it in genderTxt. It relies on GenderChoiceListener having set selectedGender earlier; if
 * nothing was ticked, the value selectedGender already holds is what gets written.
 */
package app.discover.ui;

import android.content.DialogInterface;

public class GenderSaveListener implements DialogInterface.OnClickListener {
    public final SettingsFragment owner;

    public GenderSaveListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Targets the row with the highest _id.
        Integer settingsId = owner.settingsRepository.getLastId();
        // On an empty table getLastId gives 0, so no row matches and nothing is written.
        String updateQuery = "UPDATE settingsdetails SET gender='" + owner.selectedGender + "' WHERE _id = " + settingsId;
        // execSQL returns nothing, so there is no count of changed rows to check afterwards.
        owner.settingsRepository.database.execSQL(updateQuery);
        // The label changes whether or not a row was updated.
        owner.genderTxt.setText(owner.selectedGender);
    }
}
