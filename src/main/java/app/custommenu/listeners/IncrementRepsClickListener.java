/*
 * Raises the reps number in the activity's repsValueView by one per click, with no upper limit: 5
 * becomes 6.
 */
package app.custommenu.listeners;

import android.view.View;

import com.ixlevia.components.activity.custommenu.AllMenuExercisesList;

public class IncrementRepsClickListener implements View.OnClickListener {

    public final AllMenuExercisesList activity;

    public IncrementRepsClickListener(final AllMenuExercisesList allMenuExercisesList) {
        this.activity = allMenuExercisesList;
    }

    @Override
    public void onClick(View view) {
        // parseInt throws if the text is not an integer.
        int count = Integer.parseInt(activity.repsValueView.getText().toString());
        activity.repsValueView.setText("" + (count + 1));
    }
}
