package app.discover.ui;

import android.view.View;

/**
 * Forwards the clicked view to owner.absBeginnerClick.
 */
public class BeginnerClickListener implements View.OnClickListener {

    public final DiscoverFragment owner;

    public BeginnerClickListener(DiscoverFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.absBeginnerClick(v);
    }

}
