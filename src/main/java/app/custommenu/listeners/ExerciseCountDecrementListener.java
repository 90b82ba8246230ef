package app.custommenu.listeners;

import android.view.View;

import com.ixlevia.components.activity.custommenu.AllMenuExercisesList;

/**
 * Decrements the count shown in timeValueView. The text must hold a plain integer, or parseInt
 * throws NumberFormatException.
 */
public class ExerciseCountDecrementListener implements View.OnClickListener {
    private final AllMenuExercisesList activity;

    public ExerciseCountDecrementListener(AllMenuExercisesList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int number = Integer.parseInt(activity.timeValueView.getText().toString());
        // The count never goes below 1
        if (number > 1) {
            activity.timeValueView.setText("" + (number - 1));
        }
    }
}
