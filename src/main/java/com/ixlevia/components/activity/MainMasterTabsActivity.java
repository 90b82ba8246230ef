/*
 * Builds the tab screen and hands every tab choice to BottomNavListener, which receives this
 * activity.
 */
package com.ixlevia.components.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.simple.yoga.home.Workout.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.onboarding.BottomNavListener;

/** The app's main screen: the tab shown in a fragment container above the bottom navigation. */
public class MainMasterTabsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_master_tabs);
        BottomNavigationView navigation = findViewById(R.id.main_tabs_navigation);
        navigation.setOnNavigationItemSelectedListener(new BottomNavListener(this));
        // The plans tab is selected only on a first start, and that selection fires the listener
        // to show the tab. After recreation the tab shown before is restored, and selecting again
        // would replace it.
        if (savedInstanceState == null) {
            navigation.setSelectedItemId(R.id.main_tab_plans);
        }
    }
}
