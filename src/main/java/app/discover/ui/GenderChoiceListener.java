/*
 * Records which gender the user ticks in the settings choice dialog by storing the matching
 * GENDERS entry in SettingsFragment.selectedGender.
 */
package app.discover.ui;

import android.content.DialogInterface;

public class GenderChoiceListener implements DialogInterface.OnClickListener {
    public final SettingsFragment owner;

    public GenderChoiceListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
          // which indexes GENDERS. This only records the choice; GenderSaveListener writes it to
          // the database.
          owner.selectedGender = SettingsFragment.GENDERS[which];
    }
}
