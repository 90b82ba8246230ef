/*
 * Moves the plans pager back one page on click and never goes below page 0. Unlike
 * NextPageListener, it changes no button visibility itself.
 */
package app.discover.ui;

import android.view.View;

public class PreviousPageListener  implements View.OnClickListener {
    public final PlansFragment pager;
    public PreviousPageListener(PlansFragment pager) {
        this.pager = pager;
    }
    @Override
    public void onClick(View v) {
        int page = pager.viewPager.getCurrentItem();
        if(page > 0){
            page = page - 1;
            pager.viewPager.setCurrentItem(page);
        }else if(page == 0){
            pager.viewPager.setCurrentItem(page);
        }
    }

}
