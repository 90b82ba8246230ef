/*
 * Forwards every click to DiscoverFragment.startKneePainRelief and keeps no state apart from that
 * fragment.
 */
package app.discover.ui;

import android.view.View;

public class KneePainClickListener implements View.OnClickListener {
    public final DiscoverFragment owner;

    public KneePainClickListener(DiscoverFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View button) {
        // Any click starts the knee pain relief routine; the clicked view is ignored.
        owner.startKneePainRelief();
    }
}
