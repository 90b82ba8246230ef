/*
 * Handles taps in the home screen's navigation drawer by routing them into HomeActivity and then
 * closing the drawer.
 */
package app.home.listeners;

import android.view.MenuItem;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.simple.yoga.home.Workout.R;
import com.google.android.material.navigation.NavigationView;

public class DrawerNavListener implements NavigationView.OnNavigationItemSelectedListener {
    public final HomeActivity homeActivity;
    public final DrawerLayout drawerLayout;

    public DrawerNavListener(final HomeActivity homeActivity, DrawerLayout drawerLayout) {
        this.homeActivity = homeActivity;
        this.drawerLayout = drawerLayout;
    }

    /**
     * Report opens the reports; Rate and Share go the way of the menu items of the same title.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.home_nav_report) {
            // reportClick never reads its view argument, so null is passed.
            homeActivity.reportClick(null);
        } else {
            homeActivity.onOptionsItemSelected(item);
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as handled; the drawer closes for every item,
        // reports included.
        return true;
    }
}
