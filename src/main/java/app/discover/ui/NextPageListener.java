package app.discover.ui;

import android.view.View;
import android.widget.ImageButton;

public class NextPageListener implements View.OnClickListener {
    public final PlansFragment pager;
    public final ImageButton backButton;
    public NextPageListener(PlansFragment p,ImageButton b){
        this.pager = p;
        this.backButton = b;
    }
    @Override
    public void onClick(View v) {
        // Advances one page. ViewPager clamps an index past the last page, and the back button
        // becomes visible after any move.
        int setCurrent = pager.viewPager.getCurrentItem();
        setCurrent = setCurrent + 1;
        pager.viewPager.setCurrentItem(setCurrent);
        if(setCurrent > 0) {
            backButton.setVisibility(View.VISIBLE);
        }
    }
}
