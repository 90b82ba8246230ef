package app.discover.ui;

import android.view.View;

/**
 * Forwards a tap to DiscoverFragment.startPreExerciseStretching.
 */
public class FirstActionListener implements View.OnClickListener {
  public final   DiscoverFragment f;
  public FirstActionListener(DiscoverFragment frag){
      this.f = frag;
  }
    @Override
    public void onClick(View v) {
        f.startPreExerciseStretching();

    }
}
