/*
 * Tests the offline screen's retry flow. Connectivity is controlled through the
 * ConnectivityManager shadow and time through the main looper's clock. A retry click swaps the
 * offline view for the loading view. After one second, offline brings the offline view back and
 * online starts HomeActivity.
 */
package com.ixlevia.components.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.app.simple.yoga.home.Workout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import app.home.listeners.HomeActivity;

/** The offline screen: retry waits a second, then opens the home screen or shows offline again. */
@RunWith(RobolectricTestRunner.class)
public class NoItemInternetIconTest {

    /**
     * Online installs a connected Wi-Fi NetworkInfo as the active network; offline sets none,
     * which the screen treats as having no connection.
     */
    private static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void retryShowsLoadingThenOfflineAgainOrOpensHomeWhenBackOnline() {
        NoItemInternetIcon activity = Robolectric.buildActivity(NoItemInternetIcon.class).setup().get();
        assertEquals(View.VISIBLE, activity.offlineView.getVisibility());
        assertEquals(View.GONE, activity.loadingView.getVisibility());

        // First round: offline for the whole delay, so the screen must fall back to the offline
        // view and open nothing.
        setOnline(false);
        activity.findViewById(R.id.bt_retry).performClick();
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());
        assertEquals(View.GONE, activity.offlineView.getVisibility());
        // Advancing the paused main looper by one second runs the delayed check.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.offlineView.getVisibility());
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        setOnline(true);
        activity.findViewById(R.id.bt_retry).performClick();
        // 999 ms is one short of the delay, so nothing may have started yet. The extra 1 ms
        // reaches exactly 1000 ms and opens home, which pins the delay at one second.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
