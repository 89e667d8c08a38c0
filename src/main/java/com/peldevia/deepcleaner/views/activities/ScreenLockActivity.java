/*
 * Shows a charging screen over the lock screen and estimates time to full charge from battery
 * broadcasts. The receiver, registered in onCreate and unregistered in onDestroy, updates the
 * level text, and while charging times one-percent rises to store seconds per percent;
 * showChargeTime multiplies that by the percent left. The three values are held in PrefDelegate
 * instances reached through the private getters and setters, with defaults 100 s per percent, time
 * 0 and level 0.
 */
package com.peldevia.deepcleaner.views.activities;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.WindowManager;

import com.qisike.cleanpro.R;
import com.peldevia.deepcleaner.delegates.PrefDelegate;
import com.peldevia.deepcleaner.views.deepboost.ScreenLockLayout;

public final class ScreenLockActivity extends BaseActivity {

    private final PrefDelegate perChargeTimeStore = new PrefDelegate(this, "perChargeTime", 100L);
    private final PrefDelegate lastChargeTimeStore = new PrefDelegate(this, "lastChargeTime", 0L);
    private final PrefDelegate lastChargeBatteryStore = new PrefDelegate(this, "lastChargeBattery", 0);
    /**
     * Property references passed on each PrefDelegate call: index 0 pairs with perChargeTime, 1
     * with lastChargeTime and 2 with lastChargeBattery, and every getter and setter must use its
     * own index.
     */
    static final KProperty[] propertyDelegates = new KProperty[] {(KProperty) Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ScreenLockActivity.class), "perChargeTime", "getPerChargeTime()J")),
            (KProperty) Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ScreenLockActivity.class), "lastChargeTime", "getLastChargeTime()J")), (KProperty) Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ScreenLockActivity.class), "lastChargeBattery", "getLastChargeBattery()I"))};

    private final ScreenLockLayout chargeUI = new ScreenLockLayout();
    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intrinsics.areEqual(intent != null?intent.getAction():null, "android.intent.action.BATTERY_CHANGED")) {
                // Defaults to 1 when absent; showChargeTime treats the level as a percent out of
                // 100.
                int level = intent.getIntExtra("level", 1);
                chargeUI.setBatteryText(getString(R.string.b0, new Object[]{Integer.valueOf(level)}));
                // Status 2 is BatteryManager.BATTERY_STATUS_CHARGING; any other status hides the
                // estimate and clears the stored start point.
                if (intent.getIntExtra("status", 1) == 2) {
                    chargeUI.setRemainVisible(true);
                    // A stored time of 0 means no measurement is running, so the first charging
                    // broadcast only records the start time and level.
                    if (getLastChargeTimeValue() == 0) {
                        setLastChargeTimeValue(System.currentTimeMillis());
                        setLastChargeBatteryValue(level);
                    } else if (level > getLastChargeBatteryValue()) {
                        // A one-percent step is measured; every rise starts the next measurement.
                        if (level - getLastChargeBatteryValue() == 1) {
                            // Example: going from 41% at t to 42% at t + 90000 ms stores 90 s per
                            // percent; a jump of two or more percent keeps the old rate.
                            setPerChargeTimeValue((System.currentTimeMillis() - getLastChargeTimeValue()) / 1000L);
                        }
                        setLastChargeTimeValue(System.currentTimeMillis());
                        setLastChargeBatteryValue(level);
                    }

                    // Runs on every charging broadcast, even when the level did not rise, using
                    // the last stored rate or the 100 s default.
                    showChargeTime(level,getPerChargeTimeValue());
                } else {
                    chargeUI.setRemainVisible(false);
                    setLastChargeBatteryValue(0);
                    setLastChargeTimeValue(0);
                }

            }
        }
    };

    /**
     * Empty override, so the back key does nothing on this screen.
     */
    public void onBackPressed() {
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These window flags let the screen appear over the keyguard, dismiss it where the
        // platform allows, and hide the status bar.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        org.a.a.g.a(this.chargeUI, this);
        registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
    }

    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(batteryReceiver);
    }

    private final void showChargeTime(int level, long per_charge_time) {
        // Example: level 80 at 90 s per percent gives 20 * 90 = 1800 s, so hour "00" and minute
        // "30"; leftover seconds are dropped and single digits get a leading zero.
        long remain_time = (long)(100 - level) * per_charge_time;
        long time_hour = remain_time / 60L / 60L;
        long time_minute = remain_time / 60L % 60L;
        String hour = time_hour < 10L?"0" + time_hour: String.valueOf(time_hour);
        String minute = time_minute < 10L?"0" + time_minute: String.valueOf(time_minute);
        ScreenLockLayout layout = chargeUI;
        String remainText = getString(R.string.b1, new Object[]{hour, minute});
        layout.setRemainText(remainText);
    }

    private final void setPerChargeTimeValue(long value) {
        perChargeTimeStore.setValue(this, ScreenLockActivity.propertyDelegates[0], Long.valueOf(value));
    }

    private final void setLastChargeBatteryValue(int value) {
        lastChargeBatteryStore.setValue(this, ScreenLockActivity.propertyDelegates[2], Integer.valueOf(value));
    }

    private final void setLastChargeTimeValue(long value) {
        lastChargeTimeStore.setValue(this, ScreenLockActivity.propertyDelegates[1], Long.valueOf(value));
    }

    private final long getPerChargeTimeValue() {
        return ((Number)perChargeTimeStore.getValue(this, ScreenLockActivity.propertyDelegates[0])).longValue();
    }

    private final long getLastChargeTimeValue() {
        return ((Number)lastChargeTimeStore.getValue(this, ScreenLockActivity.propertyDelegates[1])).longValue();
    }

    private final int getLastChargeBatteryValue() {
        return ((Number)lastChargeBatteryStore.getValue(this, ScreenLockActivity.propertyDelegates[2])).intValue();
    }

}
