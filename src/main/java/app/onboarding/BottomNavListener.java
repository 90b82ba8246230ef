package app.onboarding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlevia.components.activity.MainMasterTabsActivity;

/**
 * Bottom navigation callback tied to the tabs activity; fragmentManager starts null.
 */
public class BottomNavListener implements BottomNavigationView.b_2 {
    public final MainMasterTabsActivity activity;
    public b.l.b.m fragmentManager;

    public BottomNavListener(MainMasterTabsActivity activity) {
        this.activity = activity;
        this.fragmentManager = null;
    }
}
