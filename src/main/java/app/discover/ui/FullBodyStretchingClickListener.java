/*
 * Holds a DiscoverFragment and starts its full body stretching on every tap. No prompt is shown
 * here, so no yes or no answer is passed.
 */
package app.discover.ui;

import android.view.View;

/**
 * Forwards a tap to DiscoverFragment.startFullBodyStretching.
 */
public class FullBodyStretchingClickListener implements View.OnClickListener {
  public final DiscoverFragment fragment;
  public FullBodyStretchingClickListener(DiscoverFragment frag){
      this.fragment = frag;
  }
    @Override
    public void onClick(View v) {
        fragment.startFullBodyStretching();
    }
}
