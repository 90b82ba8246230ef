package app.discover.ui;

import android.view.View;

/**
 * Forwards a tap to DiscoverFragment.startYogaForBeginners.
 */
public class YogaForBeginnersClickListener implements View.OnClickListener {
 public final   DiscoverFragment f;
  public YogaForBeginnersClickListener(DiscoverFragment frag){
      this.f = frag;
  }
    @Override
    public void onClick(View v) {
        f.startYogaForBeginners();
    }
}
