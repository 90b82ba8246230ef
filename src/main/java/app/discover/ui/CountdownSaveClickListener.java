/*
 * Saves a countdown length typed into a SettingsFragment dialog. On click it calls
 * host.toggleKeyboard and then checks the text. A value that passes is written to the
 * training_start column of the settingsdetails row whose _id comes from getLastId, shown in
 * trainingStartTxt and confirmed by a toast. Any other value gets a failure toast and an error
 * marker on the field. For example, 12 is saved, while 9 and 16 are rejected.
 */
package app.discover.ui;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

public class CountdownSaveClickListener implements DialogInterface.OnClickListener {
    public final SettingsFragment host;
    public final EditText editText;

    public CountdownSaveClickListener(SettingsFragment host, EditText editText) {
        this.host = host;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.toggleKeyboard();
        // Accept only a countdown between 10 and 15
        if (!editText.getText().toString().isEmpty()
                && Integer.parseInt(editText.getText().toString().trim()) <= 15
                && Integer.parseInt(editText.getText().toString().trim()) >= 10
                && !editText.getText().toString().trim().equalsIgnoreCase("0")) {
            editText.setError(null);
            host.toggleKeyboard();
            Integer settingsId = host.settingsRepository.getLastId();
            // The Integer from getLastId is widened to a long before it is joined into the WHERE
            // clause, so an id of 3 gives "_id = 3".
            Long id = (long) settingsId.intValue();
            host.settingsRepository.database.execSQL("UPDATE settingsdetails SET training_start='"
                    + editText.getText().toString() + "' WHERE " + "_id" + " = " + id);
            host.trainingStartTxt.setText(editText.getText().toString());
            Toast.makeText(host.requireContext(), "✔ Saved: " + editText.getText() + " as countdown time!",
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(host.requireContext(),"Failed to save! Invalid Input!",Toast.LENGTH_SHORT).show();
            editText.setError("Failed");
        }
    }
}
