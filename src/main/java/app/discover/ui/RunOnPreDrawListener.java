/*
 * Runs an action once, just before a view's next draw. On the first pre-draw callback the listener
 * unregisters itself, then runs the action.
 */
package app.discover.ui;

import android.view.View;
import android.view.ViewTreeObserver;

public class RunOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final Runnable action;

    public RunOnPreDrawListener(View view, Runnable action){
        this.view = view;
        this.action = action;
    }

    @Override
    public boolean onPreDraw() {
        // Removing before running keeps later frames from repeating the action.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        action.run();
        // Returning true lets the pending frame draw; false would cancel it.
        return true;
    }
}
