/*
 * Shows live device readings on the main screen. onCreate builds the layout and fills the memory
 * and storage readings once. It then registers one receiver for the CPU temperature, network speed
 * and battery broadcasts, and only after that sends the start broadcast, so the first reports that
 * follow reach the receiver. The layout's action rotates the arc and refreshes memory and storage
 * again. onDestroy unregisters the receiver that onCreate registered.
 */
package com.peldevia.deepcleaner.views.activities;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.peldevia.deepcleaner.model.StorageSize;
import com.peldevia.deepcleaner.util.OverlayDialogs;
import com.peldevia.deepcleaner.util.StorageInfo;
import com.peldevia.deepcleaner.views.deepboost.MainLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Main screen: MainLayout with the memory, storage, CPU and battery temperature and network speed
 * readings. The traffic service is started through TrafficReceiver and reports the CPU
 * temperature and the speeds by broadcast.
 */
public final class MainActivity extends BaseActivity {

    /**
     * Sent at the end of onCreate with setPackage, so only receivers inside this app get it.
     */
    public static final String ACTION_START_TRAFFIC = "action.traffic.network.START";

    /**
     * Created with the activity and kept for its life, so the receiver and refreshReadings update
     * the same views.
     */
    private final MainLayout mainLayout = new MainLayout();

    private final BroadcastReceiver readingsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each branch matches one action in the filter built in onCreate, and any other action
            // leaves the views alone.
            String action = intent.getAction();
            if ("action.cpu.TEMPERATURE".equals(action)) {
                // A broadcast without the "cputemp" extra shows 0℃.
                mainLayout.getCpuTemp().setText(intent.getIntExtra("cputemp", 0) + "℃");
            } else if ("action.traffic.network.SPEED".equals(action)) {
                // The strings are shown as sent: Tx fills the upload view and Rx the download
                // view.
                mainLayout.getNetUp().setText(intent.getStringExtra("Tx"));
                mainLayout.getNetDown().setText(intent.getStringExtra("Rx"));
            } else if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                // The battery reports tenths of a degree.
                mainLayout.getBatteryTemp().setText(intent.getIntExtra("temperature", 0) / 10 + "℃");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        org.a.a.g.a(mainLayout, this);
        // Function0 is Kotlin's no-argument function type, so invoke must return a value, and
        // Unit.INSTANCE stands for no result.
        mainLayout.setAction(new Function0() {
            @Override
            public Object invoke() {
                mainLayout.rotateArc();
                refreshReadings();
                return Unit.INSTANCE;
            }
        });
        // Fills memory and storage before any broadcast arrives, since only the layout's action
        // refreshes them later.
        refreshReadings();
        IntentFilter filter = new IntentFilter("action.cpu.TEMPERATURE");
        filter.addAction("action.traffic.network.SPEED");
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the last battery state at once
        // and the battery temperature shows without waiting for a change.
        registerReceiver(readingsReceiver, filter);
        sendBroadcast(new Intent(ACTION_START_TRAFFIC).setPackage(getPackageName()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on the first start.
        OverlayDialogs.showRateOverlay(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver in onCreate; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(readingsReceiver);
    }

    /**
     * Memory in use as a percentage, and the internal storage in use under it.
     */
    private void refreshReadings() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        // Used memory is multiplied by 100 before the division so integer division keeps the
        // percent: total 4,000,000,000 and available 1,000,000,000 give 3,000,000,000 * 100 /
        // 4,000,000,000 = 75. A zero total shows 0 rather than dividing by zero.
        long percent = memory.totalMem > 0 ? (memory.totalMem - memory.availMem) * 100 / memory.totalMem : 0;
        mainLayout.getFreeMemory().setText(percent + "%");
        StorageSize storage = StorageInfo.getInternalStorageInfo(this);
        // Used bytes are total minus available, shown as "used / total".
        mainLayout.getDisk().setText(StorageInfo.formatSize(storage.totalBytes - storage.availableBytes)
                + " / " + StorageInfo.formatSize(storage.totalBytes));
    }
}
