package app.discover.ui;

import android.view.View;

/**
 * Forwards a tap to DiscoverFragment.startMorningRoutine.
 */
public class ThirdActionListener implements View.OnClickListener {
    public final   DiscoverFragment f;
    public ThirdActionListener(DiscoverFragment frag){
        this.f = frag;
    }
    @Override
    public void onClick(View v) {
        f.startMorningRoutine();
    }
}
