package app.discover.ui;

import androidx.cardview.widget.CardView;

/**
 * Adds a shared cardView field that subclasses assign from their own layout.
 */
public class CardFragment extends androidx.fragment.app.Fragment {
    public CardView cardView;
}
