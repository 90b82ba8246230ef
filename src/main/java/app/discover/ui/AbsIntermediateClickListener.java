/*
 * Keeps its DiscoverFragment for the listener's lifetime and does no work of its own. Whatever the
 * tap leads to is decided entirely by the fragment's method.
 */
package app.discover.ui;

import android.view.View;

/**
 * Forwards the clicked view to owner.absInterClick.
 */
public class AbsIntermediateClickListener implements View.OnClickListener {

    public final DiscoverFragment owner;

    public AbsIntermediateClickListener(DiscoverFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.absInterClick(v);
    }

}
