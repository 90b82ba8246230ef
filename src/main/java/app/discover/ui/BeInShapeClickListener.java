/*
 * Routes every click on its view to the fragment given at construction, handing over the clicked
 * view unchanged.
 */
package app.discover.ui;

import android.view.View;

/** Forwards clicks to {@link DiscoverFragment#beInShapeClick}. */
public class BeInShapeClickListener implements View.OnClickListener {
    public final DiscoverFragment fragment;

    public BeInShapeClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.beInShapeClick(v);
    }
}
