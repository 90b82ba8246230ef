package app.discover.ui;

import android.view.View;

public class PreviousPageListener  implements View.OnClickListener {
    public final PlansFragment pager;
    public PreviousPageListener (PlansFragment p){
        this.pager = p;
    }
    @Override
    public void onClick(View v) {
        // Steps back one page; on page 0 it re-selects page 0 and never goes below it.
        int setCurrent = pager.viewPager.getCurrentItem();
        if(setCurrent > 0){
            setCurrent = setCurrent - 1;
            pager.viewPager.setCurrentItem(setCurrent);
        }else if(setCurrent == 0){
            pager.viewPager.setCurrentItem(setCurrent);
        }
    }

}
