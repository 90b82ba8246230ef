/*
 * Starts the hold-to-repeat decrease of time. A long press clears addMode, raises timeRepeatActive
 * and posts a RepeatUpdater to the activity's handler, and TimeDecrementTouchListener clears the
 * flag when the finger lifts.
 */
package app.custommenu.listeners;

import android.view.View;

import com.ixlevia.components.activity.custommenu.AllMenuExercisesList;

/**
 * Long press turns off add mode and sets the time-repeat flag, then posts a repeat update.
 */
public class TimeDecrementLongClickListener implements View.OnLongClickListener {
    public final AllMenuExercisesList activity;

    public TimeDecrementLongClickListener(AllMenuExercisesList activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        activity.addMode = false;
        activity.timeRepeatActive = true;
        // Both flags are set before the post, and a posted Runnable runs later on the looper, so
        // the updater already sees decrement mode for time.
        activity.handler.post(activity.new RepeatUpdater());
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
