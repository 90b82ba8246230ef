package app.discover.ui;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Saves the typed rest time to settings.
 *
 * <p>Accepts values between 5 and 180, updates the {@code training_rest} column, refreshes the
 * displayed value, and shows a confirmation toast.
 */
public class SaveRestTimeListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;
    public final EditText input;

    public SaveRestTimeListener(SettingsFragment fragment, EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // toggleKeyboard runs whether or not the value is accepted.
        fragment.toggleKeyboard();
        // Accepts 5 to 180 inclusive after trimming. Empty text is rejected before parsing, while
        // whitespace-only or non-numeric text throws from parseInt.
        if (!input.getText().toString().isEmpty() && (Integer.parseInt(input.getText().toString().trim()) >= 5 && Integer.parseInt(input.getText().toString().trim()) <= 180 && !input.getText().toString().trim().equalsIgnoreCase("0"))) {
            input.setError(null);
            fragment.toggleKeyboard();
            // Only the settings row whose _id equals getLastId() is updated.
            Long settingsId = (long) fragment.settingsRepository.getLastId();
            String restTime = input.getText().toString();
            fragment.settingsRepository.database.execSQL("UPDATE settingsdetails SET training_rest='" + restTime + "' WHERE _id = " + settingsId);
            fragment.trainingRestTxt.setText(input.getText().toString());
            Toast.makeText(fragment.requireContext(), "✔ Saved: " + input.getText() + " as rest time!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(fragment.requireContext(), "Failed to save! Invalid Input!", Toast.LENGTH_SHORT).show();
            input.setError("Failed");
        }
    }
}
