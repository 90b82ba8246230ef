/*
 * Starts the hold-to-repeat increase of time. A long press sets addMode and timeRepeatActive and
 * posts a RepeatUpdater to the activity's handler, and TimeIncrementTouchListener clears the flag
 * on release.
 */
package app.custommenu.listeners;

import android.view.View;

import com.ixlevia.components.activity.custommenu.AllMenuExercisesList;

/**
 * Long press turns on add mode and the time-repeat flag, then posts a repeat update.
 */
public class TimeIncrementLongClickListener implements View.OnLongClickListener {
    public final AllMenuExercisesList activity;

    public TimeIncrementLongClickListener(AllMenuExercisesList activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        activity.addMode = true;
        activity.timeRepeatActive = true;
        // Each long press creates a new RepeatUpdater; as an inner-class instance it is tied to
        // this activity.
        activity.handler.post(activity.new RepeatUpdater());
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
