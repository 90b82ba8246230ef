/*
 * Hosts a swipeable card carousel with previous and next arrow buttons. A CardPagerAdapter
 * supplies the pages, and a CardScaleListener acts as the page transformer. Separate listeners
 * move the pager when an arrow is tapped and show or hide the arrows as pages change. When the
 * fragment receives a checked-state change, it turns card scaling on or off.
 */
package app.discover.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.cards.CardPagerAdapter;
import app.ui.card.CardScaleListener;

import com.app.simple.yoga.home.Workout.R;

/**
 * Card carousel page, with previous and next buttons over a ViewPager.
 */
public class PlansFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Created in onCreateView. onCheckedChanged calls it, so it must not run before the view
     * exists.
     */
    public CardScaleListener carouselController;
    public CardPagerAdapter pagerAdapter;
    public View rootView;
    public ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_first, container, false);
        viewPager = rootView.findViewById(R.id.viewPager);
        ImageButton left_nav = rootView.findViewById(R.id.left_nav);
        ImageButton right_nav = rootView.findViewById(R.id.right_nav);
        // Hidden at the start because the pager opens on the first card.
        left_nav.setVisibility(View.GONE);
        // The next-page listener also gets left_nav, so moving forward can bring the hidden arrow
        // back.
        left_nav.setOnClickListener(new PreviousPageListener(this));
        right_nav.setOnClickListener(new NextPageListener(this, left_nav));
        viewPager.addOnPageChangeListener(new PagerButtonVisibilityListener(this, left_nav, right_nav));
        // The second argument is 2dp in pixels, e.g. 6.0 on a screen with density 3.0.
        pagerAdapter = new CardPagerAdapter(
                getChildFragmentManager(),
                2 * requireContext().getResources().getDisplayMetrics().density);
        // The controller gets both the pager and the adapter; it is then installed as the page
        // transformer.
        carouselController = new CardScaleListener(viewPager, pagerAdapter);
        // Keeps three pages on each side alive, so neighbouring cards are already built while
        // swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        // false keeps the normal drawing order of the pages.
        viewPager.setPageTransformer(false, carouselController);
        return rootView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checked state is passed straight through: checked turns scaling on and unchecked
        // turns it off.
        carouselController.setScalingEnabled(isChecked);
    }

}
