/*
 * On startup, starts the toolbar service, listens for screen on and off broadcasts, preloads
 * native ads and initializes ad tracking, in that order.
 */
package com.peldevia.deepcleaner;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ixterex.ad.AdTracker;
import com.peldevia.deepcleaner.receivers.ScreenLockReceiver;
import com.peldevia.deepcleaner.services.ToolbarService;
import com.peldevia.deepcleaner.views.widgets.NativeAdCache;

public final class App extends Application {


    private final void registerScreenReceiver() {
        ScreenLockReceiver receiver = new ScreenLockReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        // Screen on and off broadcasts reach only receivers registered at runtime, so this cannot
        // be declared in the manifest instead.
        registerReceiver((BroadcastReceiver) receiver, intentFilter);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startService(new Intent((Context) this, ToolbarService.class));
        registerScreenReceiver();
        // Passing the application context keeps the cache from holding an activity.
        NativeAdCache.Companion.loadAll((Context) this);
        AdTracker.init(getApplicationContext(), "YOUR_APP_ID", "YOUR_APP_KEY");
    }
}
