/*
 * Drives the web activity's toolbar and progress bar from page-load events. A starting load clears
 * the title and subtitle and shows the bar. A finished load hides the bar and starts the page's
 * first video. A load error backs out of the activity.
 */
package app.webview;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixlevia.components.ActivityWebCustomView;

public class WebPageClient extends WebViewClient {
    public final ActivityWebCustomView activity;

    public WebPageClient(ActivityWebCustomView activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.actionBar.setTitle(null);
        // INVISIBLE keeps the bar's space in the layout, so the content does not shift when the
        // bar hides.
        activity.progressBar.setVisibility(View.INVISIBLE);
        // Script passed through loadUrl runs inside the loaded page and plays the first video
        // element found there.
        view.loadUrl("javascript:(function() { "
                + "document.getElementsByTagName('video')[0].play(); "
                + "})()");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.actionBar.setTitle(null);
        activity.actionBar.setSubtitle("");
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // This callback is reported for failed subresources as well as the main page, and each
        // report triggers a back press.
        activity.onBackPressed();
    }
}
