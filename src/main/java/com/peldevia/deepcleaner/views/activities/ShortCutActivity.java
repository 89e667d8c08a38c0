package com.peldevia.deepcleaner.views.activities;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.peldevia.deepcleaner.util.OverlayDialogs;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What the one-tap shortcut opens: stops the running background apps, except this one and those
 * in the process ignore list, and shows the ad overlay, whose done button finishes this screen.
 */
public final class ShortCutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        Set<String> ignored = PreferenceManager.getDefaultSharedPreferences(this)
                .getStringSet("ignore_list_process", new HashSet<String>());
        // May be null, in which case nothing is stopped and the overlay is still shown.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null)
            for (ActivityManager.RunningAppProcessInfo process : processes)
                if (process.pkgList != null)
                    for (String packageName : process.pkgList)
                        if (!packageName.equals(getPackageName()) && !ignored.contains(packageName))
                            am.killBackgroundProcesses(packageName);
        // The overlay appears after the stop calls, and its done button ends this screen.
        OverlayDialogs.showAdOverlay(this);
    }
}
