/*
 * Sets up the offline screen and passes this activity to InternetRetryListener. The two views are
 * public fields so that the listener can switch which one is visible while a retry runs.
 */
package com.ixlevia.components.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.simple.yoga.home.Workout.R;

import app.onboarding.InternetRetryListener;

/**
 * The offline screen: a retry button over the offline view, and the loading view while retrying.
 */
public class NoItemInternetIcon extends AppCompatActivity {

    public View loadingView;
    public View offlineView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_item_internet_icon);
        loadingView = findViewById(R.id.loading_view);
        offlineView = findViewById(R.id.offline_view);
        findViewById(R.id.bt_retry).setOnClickListener(new InternetRetryListener(this));
    }
}
