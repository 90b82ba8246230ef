/*
 * Ends the time decrement repeat that TimeDecrementLongClickListener started. It watches touches
 * on the same button without consuming them, and on release or cancel it clears timeRepeatActive
 * in the shared activity state. The two listeners communicate only through the activity's addMode
 * and timeRepeatActive fields, so both must be attached to the same view.
 */
package app.custommenu.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.ixlevia.components.activity.custommenu.AllMenuExercisesList;

/**
 * Touch listener that ends the long-press repeat when the touch is released or cancelled.
 */
public class TimeDecrementTouchListener implements View.OnTouchListener {
    public final AllMenuExercisesList activity;

    public TimeDecrementTouchListener(AllMenuExercisesList activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // UP and CANCEL are both handled, so a gesture interrupted by the parent still clears the
        // time-repeat flag.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            // The guard skips the release at the end of a short tap, so a plain click leaves
            // addMode and the flag unchanged.
            if (activity.timeRepeatActive) {
                activity.addMode = false;
                activity.timeRepeatActive = false;
            }
        }
        // Returning false lets the view still process the touch, which the long-press listener
        // depends on.
        return false;
    }
}
