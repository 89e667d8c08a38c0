/*
 * Shows the splash layout for 1.5 seconds, then starts MainActivity and finishes. The delayed task
 * is posted on a main-looper handler and removed in onDestroy, so a splash closed early does not
 * open the main screen later.
 */
package com.peldevia.deepcleaner.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.peldevia.deepcleaner.views.deepboost.SplashLayout;

/**
 * Launcher screen: shows SplashLayout, then hands on to MainActivity.
 */
public final class SplashActivity extends BaseActivity {

    /**
     * The main looper runs openMain on the UI thread, where starting an activity belongs.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable openMain = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            // Finishing takes the splash off the back stack, so Back from the main screen does not
            // return to it.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        org.a.a.g.a(new SplashLayout(), this);
        handler.postDelayed(openMain, 1500L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(openMain);
    }
}
