/*
 * Forwards every tap to DiscoverFragment.startPreExerciseStretching and holds only that fragment.
 */
package app.discover.ui;

import android.view.View;

/**
 * Forwards a tap to DiscoverFragment.startPreExerciseStretching.
 */
public class PreExerciseClickListener implements View.OnClickListener {
  public final DiscoverFragment fragment;
  public PreExerciseClickListener(DiscoverFragment frag){
      this.fragment = frag;
  }
    @Override
    public void onClick(View v) {
        fragment.startPreExerciseStretching();

    }
}
