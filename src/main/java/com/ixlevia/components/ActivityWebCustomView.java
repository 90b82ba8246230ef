/*
 * Hosts a WebView for the address in the "url" extra. WebPageClient, WebProgressClient and
 * CloseClickListener each receive this activity, and the public fields are what they can reach.
 * The page's pause and resume follow the activity's own.
 */
package com.ixlevia.components;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.app.simple.yoga.home.Workout.R;

import app.utils.AppUtils;
import app.webview.CloseClickListener;
import app.webview.WebPageClient;
import app.webview.WebProgressClient;

/**
 * Shows the web page whose address comes in the "url" extra, with its load progress and then its
 * title in the action bar, and a close button.
 */
public class ActivityWebCustomView extends AppCompatActivity {

    public ActionBar actionBar;
    public ProgressBar progressBar;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_custom_view);
        setSupportActionBar(findViewById(R.id.toolbar));
        // This is read after setSupportActionBar, which makes getSupportActionBar return the
        // toolbar's bar.
        actionBar = getSupportActionBar();
        AppUtils.setupActivity(this);
        progressBar = findViewById(R.id.progressBar);
        findViewById(R.id.bt_close).setOnClickListener(new CloseClickListener(this));

        webView = findViewById(R.id.webView);
        // JavaScript and playback without a tap let WebPageClient start the page's video.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebPageClient(this));
        webView.setWebChromeClient(new WebProgressClient(this));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /** Public, as the close button pauses the page before it finishes the screen. */
    @Override
    public void onPause() {
        super.onPause();
        // Pausing the WebView lets the page stop what it can, such as animations, while the screen
        // is away; onResume starts it again.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }
}
