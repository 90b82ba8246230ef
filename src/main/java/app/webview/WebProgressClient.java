/*
 * Updates the web activity's progress bar on every progress report and checks connectivity each
 * time. When offline, it opens the no-internet activity. When online and progress has reached 100,
 * it sets the toolbar subtitle to the page title.
 */
package app.webview;

import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ixlevia.components.ActivityWebCustomView;
import com.ixlevia.components.activity.NoItemInternetIcon;

import app.utils.AppUtils;

public class WebProgressClient extends WebChromeClient {
    public final ActivityWebCustomView activity;

    public WebProgressClient(ActivityWebCustomView activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // The bar is drawn 10 ahead of the reported progress; 50 shows as 60.
        activity.progressBar.setProgress(progress + 10);

        if (!AppUtils.isNetworkAvailable(activity.getApplicationContext())) {
            Intent myIntent = new Intent(activity.getApplicationContext(), NoItemInternetIcon.class);
            activity.startActivity(myIntent);
        } else {
            if (progress >= 100) {
                activity.actionBar.setSubtitle(view.getTitle());
            }
        }
    }
}
