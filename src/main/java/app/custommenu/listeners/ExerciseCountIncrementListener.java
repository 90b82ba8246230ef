package app.custommenu.listeners;

import android.view.View;

import com.ixlevia.components.activity.custommenu.AllMenuExercisesList;

/**
 * Increments the count shown in timeValueView, with no upper limit. The text must parse as an
 * integer.
 */
public class ExerciseCountIncrementListener implements View.OnClickListener {
    private final AllMenuExercisesList activity;

    public ExerciseCountIncrementListener(AllMenuExercisesList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int number = Integer.parseInt(activity.timeValueView.getText().toString());
        activity.timeValueView.setText("" + (number + 1));
    }
}
