package app.discover.ui;

import android.view.View;

/**
 * Forwards a tap to DiscoverFragment.startOfficeStretching.
 */
public class OfficeStretchingClickListener implements View.OnClickListener {
    public final   DiscoverFragment f;
    public OfficeStretchingClickListener(DiscoverFragment frag){
        this.f = frag;
    }
    @Override
    public void onClick(View v) {
        f.startOfficeStretching();
    }
}
