/*
 * Drawer toggle for the home toolbar; it passes the activity, drawer, toolbar and open and close
 * strings to ActionBarDrawerToggle and adds no behaviour of its own.
 */
package app.home.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class HomeDrawerToggle extends ActionBarDrawerToggle {

    public HomeDrawerToggle(final HomeActivity homeActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
        super(activity, drawerLayout, toolbar, openRes, closeRes);
    }

    @Override
    public void onDrawerOpened(View drawer) {
        super.onDrawerOpened(drawer);
    }
}
