/*
 * Seeds one settings row so the app starts as it would after onboarding. It then checks that
 * MainMasterTabsActivity opens on the plans tab and that each bottom-navigation click puts the
 * matching fragment in the tab container. shownTab reads whichever fragment currently occupies
 * that container.
 */
package com.ixlevia.components.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.app.simple.yoga.home.Workout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dao.SettingsDao;
import app.discover.ui.SettingsFragment;
import app.discover.ui.DiscoverFragment;
import app.discover.ui.PlansFragment;
import app.discover.ui.ProgressFragment;

/** The main screen after onboarding: each bottom-navigation tab shows its fragment. */
@RunWith(RobolectricTestRunner.class)
public class MainMasterTabsActivityTest {
    @Test
    public void bottomNavigationSwitchesBetweenTheFourTabs() {
        // The row is written raw through the DAO's database, with values given as the strings and
        // numbers each column holds, so the screen starts as it would for a user who has finished
        // onboarding.
        new SettingsDao(RuntimeEnvironment.getApplication()).database.execSQL("INSERT INTO settingsdetails"
                + " (gender, dob, training_rest, mute_all, mute_voice_guide, mute_couch_tips, training_start, height_cm,"
                + " notification_hr, notification_min) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{"Male", "1990-01-01", 25, "false", "true", "true", 10, "170.0", "7", "30"});
        MainMasterTabsActivity activity = Robolectric.buildActivity(MainMasterTabsActivity.class).setup().get();
        assertEquals(PlansFragment.class, shownTab(activity).getClass());

        // The order ends on plans, so every click changes the tab, including the return to the
        // starting one.
        int[] items = {R.id.main_tab_discover, R.id.main_tab_progress, R.id.main_tab_settings, R.id.main_tab_plans};
        Class<?>[] tabs = {DiscoverFragment.class, ProgressFragment.class, SettingsFragment.class, PlansFragment.class};
        for (int i = 0; i < items.length; i++) {
            activity.findViewById(items[i]).performClick();
            // Fragment transactions are posted to the main looper, so it is drained before the
            // container is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tabs[i], shownTab(activity).getClass());
        }
    }

    /**
     * Returns null when the container holds no fragment, and the getClass call in the test would
     * then throw.
     */
    private static Fragment shownTab(MainMasterTabsActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_tabs_container);
    }
}
