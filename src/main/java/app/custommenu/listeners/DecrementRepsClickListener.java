/*
 * Lowers the reps number in the activity's repsValueView by one per click, never below 1: 3
 * becomes 2, while 1 stays 1.
 */
package app.custommenu.listeners;

import android.view.View;

import com.ixlevia.components.activity.custommenu.AllMenuExercisesList;

public class DecrementRepsClickListener implements View.OnClickListener {

    public final AllMenuExercisesList activity;

    public DecrementRepsClickListener(final AllMenuExercisesList allMenuExercisesList) {
        this.activity = allMenuExercisesList;
    }

    @Override
    public void onClick(View view) {
        // The view must hold an integer or parseInt throws.
        int count = Integer.parseInt(activity.repsValueView.getText().toString());
        if (count > 1) {
            activity.repsValueView.setText("" + (count - 1));
        }
    }
}
