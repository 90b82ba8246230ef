/*
 * Moves the plans pager forward one page on each click. Once the target page is past the first, it
 * makes the back button visible. An index past the last page is clamped by ViewPager.
 */
package app.discover.ui;

import android.view.View;
import android.widget.ImageButton;

public class NextPageListener implements View.OnClickListener {
    public final PlansFragment pager;
    public final ImageButton backButton;
    public NextPageListener(PlansFragment pager, ImageButton backButton) {
        this.pager = pager;
        this.backButton = backButton;
    }
    @Override
    public void onClick(View v) {
        int page = pager.viewPager.getCurrentItem();
        page = page + 1;
        pager.viewPager.setCurrentItem(page);
        if(page > 0) {
            backButton.setVisibility(View.VISIBLE);
        }
    }
}
