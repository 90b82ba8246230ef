/*
 * Swaps the content of the tabs activity when a bottom navigation item is picked. Each selection
 * builds a new fragment for the chosen tab and puts it in place of whatever occupies
 * main_tabs_container.
 */
package app.onboarding;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.app.simple.yoga.home.Workout.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlevia.components.activity.MainMasterTabsActivity;

import app.discover.ui.SettingsFragment;
import app.discover.ui.DiscoverFragment;
import app.discover.ui.PlansFragment;
import app.discover.ui.ProgressFragment;

/**
 * Bottom navigation callback tied to the tabs activity; selectedFragment starts null.
 */
public class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainMasterTabsActivity activity;
    public Fragment selectedFragment;

    public BottomNavListener(MainMasterTabsActivity activity) {
        this.activity = activity;
        this.selectedFragment = null;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Any id that none of the three checks matches, not only the settings tab, falls through
        // to a new SettingsFragment.
        if (id == R.id.main_tab_plans) {
            selectedFragment = new PlansFragment();
        } else if (id == R.id.main_tab_discover) {
            selectedFragment = new DiscoverFragment();
        } else if (id == R.id.main_tab_progress) {
            selectedFragment = new ProgressFragment();
        } else {
            selectedFragment = new SettingsFragment();
        }
        // A new instance is made on every selection, even when the current tab is picked again, so
        // a tab's fragment state does not survive switching.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_tabs_container, selectedFragment).commit();
        // Returning true tells the navigation view to show the item as selected.
        return true;
    }
}
