package app.discover.ui;

import android.view.View;

/**
 * Forwards a tap to DiscoverFragment.startFullBodyStretching.
 */
public class FullBodyStretchingClickListener implements View.OnClickListener {
  public  final  DiscoverFragment f;
  public FullBodyStretchingClickListener(DiscoverFragment frag){
      this.f = frag;
  }
    @Override
    public void onClick(View v) {
        f.startFullBodyStretching();
    }
}
