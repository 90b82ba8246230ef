/*
 * Drives ActivityWebCustomView by calling the shadow WebView's client callbacks by hand to stand
 * for page start, progress, finish and load errors. Each test starts the activity with a url extra
 * through the helper. The first test follows a normal load up to the close button. The second
 * checks that a load error finishes the screen. It also checks that progress with no active
 * network opens NoItemInternetIcon while this screen stays open.
 */
package com.ixlevia.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.activity.NoItemInternetIcon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The web page screen: loads its page, shows progress then the title, closes, goes offline. */
@RunWith(RobolectricTestRunner.class)
public class ActivityWebCustomViewTest {
    private static final String PAGE = "https://www.example.com/yoga";

    /**
     * Each call builds a new activity through the full create, start and resume cycle with the url
     * extra, so a test can start a fresh one after the first has finished.
     */
    private static ActivityWebCustomView start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWebCustomView.class)
                .putExtra("url", PAGE);
        return Robolectric.buildActivity(ActivityWebCustomView.class, intent).setup().get();
    }

    @Test
    public void loadsItsPageShowsProgressThenTheTitleAndCloses() {
        ActivityWebCustomView activity = start();
        WebView webView = activity.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(webView);
        assertEquals(PAGE, page.getLastLoadedUrl());

        page.getWebViewClient().onPageStarted(webView, PAGE, null);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        // Progress 50 must show as 60 on the bar, so the activity does not copy WebView progress
        // one to one. The subtitle stays empty until loading completes.
        page.getWebChromeClient().onProgressChanged(webView, 50);
        assertEquals(60, activity.progressBar.getProgress());
        assertEquals("", activity.actionBar.getSubtitle());

        // The subtitle is only filled at 100, as the empty subtitle at 50 shows.
        page.getWebChromeClient().onProgressChanged(webView, 100);
        // the shadow's page title is its address
        assertEquals(PAGE, activity.actionBar.getSubtitle());
        page.getWebViewClient().onPageFinished(webView, PAGE);
        // After onPageFinished, the last url loaded is a script that plays the page's first video
        // element, so the activity runs it through loadUrl.
        assertTrue(page.getLastLoadedUrl().contains("getElementsByTagName('video')[0].play()"));
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
        // A normal load opens no other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Close both pauses the WebView and finishes the activity.
        activity.findViewById(R.id.bt_close).performClick();
        assertTrue(page.wasOnPauseCalled());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLoadErrorClosesItAndOfflineOpensTheOfflineScreen() {
        ActivityWebCustomView activity = start();
        WebView webView = activity.findViewById(R.id.webView);
        // The error is delivered with null request and error objects, and the activity must still
        // finish.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, null, null);
        assertTrue(activity.isFinishing());

        activity = start();
        webView = activity.findViewById(R.id.webView);
        // With no active network, the next progress callback sees the device as offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 30);
        assertEquals(NoItemInternetIcon.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Unlike the load error above, the offline redirect opens NoItemInternetIcon without
        // finishing this screen.
        assertFalse(activity.isFinishing());
    }
}
