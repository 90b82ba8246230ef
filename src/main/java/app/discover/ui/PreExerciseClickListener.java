package app.discover.ui;

import android.view.View;

/**
 * Forwards a tap to DiscoverFragment.startPreExerciseStretching.
 */
public class PreExerciseClickListener implements View.OnClickListener {
  public final   DiscoverFragment f;
  public PreExerciseClickListener(DiscoverFragment frag){
      this.f = frag;
  }
    @Override
    public void onClick(View v) {
        f.startPreExerciseStretching();

    }
}
