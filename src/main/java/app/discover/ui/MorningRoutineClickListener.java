/*
 * Forwards every tap to DiscoverFragment.startMorningRoutine and holds only that fragment.
 */
package app.discover.ui;

import android.view.View;

/**
 * Forwards a tap to DiscoverFragment.startMorningRoutine.
 */
public class MorningRoutineClickListener implements View.OnClickListener {
    public final DiscoverFragment fragment;
    public MorningRoutineClickListener(DiscoverFragment frag){
        this.fragment = frag;
    }
    @Override
    public void onClick(View v) {
        fragment.startMorningRoutine();
    }
}
