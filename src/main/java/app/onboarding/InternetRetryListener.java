/*
 * Handles retry on the offline screen. A click shows the loading view and hides the offline view.
 * One second later it checks connectivity: with a network it opens the home activity, without one
 * it restores the offline view.
 */
package app.onboarding;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import app.home.listeners.HomeActivity;

import com.ixlevia.components.activity.NoItemInternetIcon;

import app.utils.AppUtils;

public class InternetRetryListener implements View.OnClickListener {
    public final NoItemInternetIcon activity;

    public InternetRetryListener(NoItemInternetIcon activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.offlineView.setVisibility(View.GONE);
        // Handler() with no argument uses the calling thread's looper; a click arrives on the UI
        // thread, so the delayed view changes also run there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppUtils.isNetworkAvailable(activity.getApplicationContext())) {
                    Intent myIntent = new Intent(activity.getApplicationContext(), HomeActivity.class);
                    // The offline activity is not finished here, so it remains below the home
                    // activity.
                    activity.startActivity(myIntent);
                } else {
                    activity.loadingView.setVisibility(View.GONE);
                    activity.offlineView.setVisibility(View.VISIBLE);
                }
            }
        }, 1000);
    }
}
