package app.home.listeners;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * Holds the home activity and its drawer layout, both passed in when the navigation view is set
 * up.
 */
public class DrawerNavListener implements NavigationView.a_2 {
    public final HomeActivity homeActivity;
    public final DrawerLayout drawerLayout;

    public DrawerNavListener(final HomeActivity homeActivity, DrawerLayout drawerLayout) {
        this.homeActivity = homeActivity;
        this.drawerLayout = drawerLayout;
    }

}
