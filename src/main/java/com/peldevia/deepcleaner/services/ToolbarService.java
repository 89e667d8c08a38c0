/*
 * Keeps a persistent foreground notification showing battery level and temperature, rebuilt from
 * battery broadcasts. Each start command registers the inner receiver for battery changes and for
 * a custom toolbar action, and onDestroy unregisters it. On every broadcast the receiver reads the
 * default shared preferences: the "enable" flag gates all work, the custom action takes the
 * notification down, and battery updates rebuild it through getNotification under the single id
 * that the companion exposes. In the notification, two views open the memory and junk clean
 * screens, and tapping its body opens the main screen.
 */
package com.peldevia.deepcleaner.services;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.qisike.cleanpro.R;
import com.peldevia.deepcleaner.util.LevelBitmaps;
import com.peldevia.deepcleaner.views.activities.JunkCleanActivity;
import com.peldevia.deepcleaner.views.activities.MainActivity;
import com.peldevia.deepcleaner.views.activities.MemoryCleanActivity;

import org.a.a.l;

/**
 * Description 后台通知的服务，用于常驻通知的更新
 */

public final class ToolbarService extends Service {

    public static final Companion Companion = new Companion(null);

    /**
     * Broadcasting this action while "enable" is set removes the foreground notification instead
     * of refreshing it.
     */
    private final String ACTION_CHANGE_TOOLBAR = "action.deepclean.CHANGE_TOOLBAR";

    private final BatteryBroadcastReceiver mBatteryReceiver;
    /**
     * The same id is passed to every startForeground call, so each battery update replaces the
     * shown notification rather than adding another.
     */
    private static int NOTIFICATION_ID = 1001;

    public ToolbarService() {
        mBatteryReceiver = new BatteryBroadcastReceiver();
    }

    public final String getACTION_CHANGE_TOOLBAR() {
        return ACTION_CHANGE_TOOLBAR;
    }

    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is registered in onStartCommand, so it must not outlive the service.
        unregisterReceiver(mBatteryReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            filter.addAction(ACTION_CHANGE_TOOLBAR);

            // Battery-changed is a sticky broadcast, so registering delivers the current battery
            // state at once and the notification can appear without waiting for a change.
            registerReceiver(mBatteryReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // START_STICKY asks the system to recreate the service after it is killed, which registers
        // the receiver again.
        return Service.START_STICKY;
    }

    private Notification getNotification(Context context, int level, int temperature) {

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.b5);

        views.setTextViewText(R.id.f_, level + "%");
        views.setTextViewText(R.id.fb, temperature + "℃");
        // The fill fraction is level / 100, so level 45 draws at 0.45; a missing level of -1 gives
        // -0.01.
        views.setImageViewBitmap(R.id.f9,
                LevelBitmaps.Companion.createLevelBitmap(l.a(ToolbarService.this, 15), l.a(ToolbarService.this, 30), (float) level / 100));

        Intent intent = new Intent(context, MainActivity.class);
        // All three PendingIntents share this request code; they stay distinct because their
        // intents target different activities.
        int requestCode = (int) SystemClock.uptimeMillis();
        PendingIntent mainIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.fd, PendingIntent.getActivity(context, requestCode, new Intent(context, MemoryCleanActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
        views.setOnClickPendingIntent(R.id.fc, PendingIntent.getActivity(context, requestCode, new Intent(context, JunkCleanActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.em)
                .setContent(views)
                .setAutoCancel(false)
                .setContentIntent(mainIntent);//点击跳转至main界面

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.setPriority(Notification.PRIORITY_MAX);
        }
        Notification notify = builder.build();

        return notify;
    }

    public final class BatteryBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ToolbarService.this);
            // With "enable" unset (default false), every broadcast is ignored, including the
            // remove action.
            boolean enable = sharedPreferences.getBoolean("enable", false);
            if (enable) {
                if (getACTION_CHANGE_TOOLBAR().equals(intent.getAction())) {
                    stopForeground(true);
                } else {
                    int level = intent.getIntExtra("level", -1);
                    // The battery extra is in tenths of a degree, so 312 becomes 31 after integer
                    // division.
                    int temperature = intent.getIntExtra("temperature", 0) / 10;

                    // The "toolbar" preference defaults to true, so the notification is shown
                    // unless it is explicitly turned off.
                    boolean toolbar = sharedPreferences.getBoolean("toolbar", true);
                    if (toolbar) {
                        startForeground(NOTIFICATION_ID, getNotification(ToolbarService.this, level, temperature));
                    }
                }
            }

        }
    }

    public static final class Companion {
        public final int getNotificationId() {
            return NOTIFICATION_ID;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
