/*
 * Forwards every click to DiscoverFragment.startLowerBackPainRelief and keeps no state apart from
 * that fragment.
 */
package app.discover.ui;

import android.view.View;

public class LowerBackPainClickListener implements View.OnClickListener {
    public final DiscoverFragment owner;

    public LowerBackPainClickListener(DiscoverFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View button) {
        // Any click starts the lower-back pain relief routine; the clicked view is ignored.
        owner.startLowerBackPainRelief();
    }
}
