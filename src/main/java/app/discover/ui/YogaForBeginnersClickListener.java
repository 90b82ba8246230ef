/*
 * Click listener that passes every tap, whatever view sent it, to the DiscoverFragment it was
 * built with.
 */
package app.discover.ui;

import android.view.View;

/**
 * Forwards a tap to DiscoverFragment.startYogaForBeginners.
 */
public class YogaForBeginnersClickListener implements View.OnClickListener {
 public final DiscoverFragment fragment;
  public YogaForBeginnersClickListener(DiscoverFragment frag){
      this.fragment = frag;
  }
    @Override
    public void onClick(View v) {
        fragment.startYogaForBeginners();
    }
}
