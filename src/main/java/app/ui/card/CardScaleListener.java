/*
 * Scales and raises the CardView pages of a ViewPager during swipes, looking the cards up through
 * CardPagerAdapter. The constructor registers this object as a page-change listener, so
 * onPageScrolled drives the effect. It compares each offset with the previous one to tell the
 * swipe direction, then interpolates between the current card and its neighbour. Elevation always
 * changes; scale changes only while scalingEnabled is true. setScalingEnabled animates the current
 * card to match the new state.
 */
package app.ui.card;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import app.cards.CardPagerAdapter;

public class CardScaleListener implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    /**
     * The offset is stored only when both cards are in range, so the direction check compares
     * against the last offset that updated cards.
     */
    public float lastPositionOffset;

    public CardPagerAdapter adapter;

    /**
     * Starts false, so until setScalingEnabled(true) only elevation changes.
     */
    public boolean scalingEnabled;

    public ViewPager pager;

    public CardScaleListener(ViewPager pager,CardPagerAdapter adapter) {

        this.pager = pager;
        pager.addOnPageChangeListener(this);
        this.adapter = adapter;

    }

    /**
     * Both visible cards are interpolated from the offset. At offset 0.25 the current card gets
     * scale 1.075 and elevation 3.25 × baseElevation, and the next card gets 1.025 and
     * 1.75 × baseElevation.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        float realPositionOffset;
        int realPosition;
        int nextPosition;
        // Elevations run from baseElevation up to 4 × baseElevation.
        final float baseElevation = adapter.elevation;


        /**
         * A falling offset means the pages move the other way,
         * so the current and the next page swap.
         */
        if (lastPositionOffset > positionOffset) {
            // For example, at position 2 an offset falling from 0.6 to 0.4 makes card 3 the
            // current card with offset 0.6 and card 2 the next card.
            realPositionOffset = 1 - positionOffset;
            realPosition = position + 1;
            nextPosition = position;
        } else {
            realPositionOffset = positionOffset;
            realPosition = position;
            nextPosition = position + 1;
        }

        // On the last page the next position equals the count, so no card is touched and the
        // stored offset stays unchanged.
        if (nextPosition <= adapter.getCount() - 1 && realPosition <= adapter.getCount() - 1) {

            CardView cardView = adapter.getCardView(realPosition);
            if (cardView != null) {

                if (scalingEnabled) {
                    // The current card's scale falls from 1.1 at offset 0 to 1.0 at offset 1.
                    cardView.setScaleX((float) (1 + (0.1 * (1 - realPositionOffset))));
                    cardView.setScaleY((float) (1 + (0.1 * (1 - realPositionOffset))));
                }

                cardView.setCardElevation((1 - realPositionOffset) * (baseElevation * 3) + baseElevation);

            }

            cardView = adapter.getCardView(nextPosition);
            if (cardView != null) {

                if (scalingEnabled) {
                    cardView.setScaleX((float) (1 + (0.1 * realPositionOffset)));
                    cardView.setScaleY((float) (1 + (0.1 * realPositionOffset)));
                }

                // This is the mirror image: at offset 1 the next card reaches 4 × baseElevation
                // and, with scaling on, scale 1.1.
                cardView.setCardElevation(3 * baseElevation * realPositionOffset + baseElevation);

            }

            this.lastPositionOffset = positionOffset;
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void transformPage(View page, float offset) {
    }

    /**
     * Set the scaling on or off at runtime using this
     * method
     *
     * @param enabled - true for going on
     */
    public void setScalingEnabled(boolean enabled) {

        // Acts only on an actual change of state. Turning scaling on grows the current card to
        // 1.1, which matches the scale a resting card gets in onPageScrolled at offset 0.
        if (scalingEnabled && !enabled) {

            CardView cardView = adapter.getCardView(pager.getCurrentItem());
            if (cardView != null) {
                cardView.animate().scaleY(1.0f);
                cardView.animate().scaleX(1.0f);
            }


        } else if (!scalingEnabled && enabled) {

            CardView cardView = adapter.getCardView(pager.getCurrentItem());
            if (cardView != null) {
                cardView.animate().scaleY(1.1f);
                cardView.animate().scaleX(1.1f);
            }



        }

        scalingEnabled = enabled;

    }

}
