/*
 * Forwards every tap to DiscoverFragment.startOfficeStretching and holds only that fragment.
 */
package app.discover.ui;

import android.view.View;

/**
 * Forwards a tap to DiscoverFragment.startOfficeStretching.
 */
public class OfficeStretchingClickListener implements View.OnClickListener {
    public final DiscoverFragment fragment;
    public OfficeStretchingClickListener(DiscoverFragment frag){
        this.fragment = frag;
    }
    @Override
    public void onClick(View v) {
        fragment.startOfficeStretching();
    }
}
