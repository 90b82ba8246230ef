package app.home.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.c.c_2;

public class HomeDrawerToggle extends c_2 {

    /**
     * Only the second activity argument reaches the superclass. The HomeActivity argument is not
     * stored.
     */
    public HomeDrawerToggle(final HomeActivity homeActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
        super(activity, drawerLayout, toolbar, openRes, closeRes);
    }

    @Override
    public void c(View drawer) {
        e(1f);
        if (e) {
            int newImageDrawableResId = this.g;
            a.d(newImageDrawableResId);
        }
    }
}
