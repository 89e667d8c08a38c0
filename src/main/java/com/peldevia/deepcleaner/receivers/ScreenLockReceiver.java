/*
 * When the screen turns off and both the enable and config_smart_lock preferences are on, starts
 * ScreenLockActivity in a new task; all other broadcasts end without effect.
 */
package com.peldevia.deepcleaner.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.peldevia.deepcleaner.views.activities.ScreenLockActivity;

/**
 *
 * 锁屏后根据配置判断是否进行智能锁屏
 *
 */

public final class ScreenLockReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // enable defaults to off and config_smart_lock to on, so nothing happens until enable has
        // been stored as true.
        if(sharedPreferences.getBoolean("enable",false) == true&&sharedPreferences.getBoolean("config_smart_lock",true)==true) {
            String action = null;
            if (intent != null) {
                action = intent.getAction();
            }
            // A null intent or a null action falls through without doing anything.
            if (null != action) {
                switch (action) {
                    case Intent.ACTION_SCREEN_OFF:
                        Intent i = new Intent(context, ScreenLockActivity.class);

                        // NEW_TASK is needed because a receiver context is not an Activity.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        if (context != null) {
                            context.startActivity(i);
                        }

                        break;
                    // Screen-on is received but, like any other action, takes no action.
                    case Intent.ACTION_SCREEN_ON:

                        break;
                    default:
                        break;
                }
            }
        }

    }
}
