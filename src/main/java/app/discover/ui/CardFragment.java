/*
 * Base fragment that holds a CardView for subclasses to assign.
 */
package app.discover.ui;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

public class CardFragment extends Fragment {
    public CardView cardView;
}
