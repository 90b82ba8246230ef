/*
 * Updates the visibility of the pager's navigation buttons each time a page is selected. Only
 * onPageSelected acts; the two scroll callbacks do nothing.
 */
package app.discover.ui;

import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

/**
 * Shows only the next button on page 0 and only the previous button on page 3. Page 3 acts as the
 * last plan card.
 */
public class PagerButtonVisibilityListener implements ViewPager.OnPageChangeListener {

    public final ImageButton previousButton;
    public final ImageButton nextButton;
    public PagerButtonVisibilityListener(PlansFragment fragment, ImageButton previousButton, ImageButton nextButton) {
           this.previousButton = previousButton;
           this.nextButton = nextButton;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pages 1 and 2, and any index other than 0 or 3, show both buttons. For example, position
        // 4 makes both visible.
        if(position == 0){
            previousButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
        }else if(position == 3){
            nextButton.setVisibility(View.GONE);
            previousButton.setVisibility(View.VISIBLE);
        }else{
            nextButton.setVisibility(View.VISIBLE);
            previousButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
