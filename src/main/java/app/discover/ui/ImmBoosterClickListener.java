/*
 * Sends each click on its view to the fragment supplied at construction, passing the clicked view
 * through unchanged.
 */
package app.discover.ui;

import android.view.View;

/** Forwards clicks to {@link DiscoverFragment#immBoosterClick}. */
public class ImmBoosterClickListener implements View.OnClickListener {
    public final DiscoverFragment fragment;

    public ImmBoosterClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.immBoosterClick(v);
    }
}
