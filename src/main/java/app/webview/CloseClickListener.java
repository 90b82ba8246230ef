/*
 * Closes the web view activity on click, calling its onPause directly before finish.
 */
package app.webview;

import android.view.View;

import com.ixlevia.components.ActivityWebCustomView;

public class CloseClickListener implements View.OnClickListener {
    public final ActivityWebCustomView activity;

    public CloseClickListener(ActivityWebCustomView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onPause();
        activity.finish();
    }
}
