/*
 * Routes a tap on the posture section to DiscoverFragment.startPostureCorrection, which launches
 * that routine at once.
 */
package app.discover.ui;

import android.view.View;

public class PostureClickListener implements View.OnClickListener {
    public final DiscoverFragment fragment;

    public PostureClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.startPostureCorrection();
    }
}
