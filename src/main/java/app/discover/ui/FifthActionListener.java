package app.discover.ui;

import android.view.View;

/**
 * Forwards a tap to DiscoverFragment.startOfficeStretching.
 */
public class FifthActionListener implements View.OnClickListener {
    public final   DiscoverFragment f;
    public FifthActionListener(DiscoverFragment frag){
        this.f = frag;
    }
    @Override
    public void onClick(View v) {
        f.startOfficeStretching();
    }
}
