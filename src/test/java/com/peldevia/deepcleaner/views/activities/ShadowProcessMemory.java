/*
 * runApps fills the static pid-to-size table and the process list and binds CoreService.
 * getProcessMemoryInfo reads sizes from that table, and killBackgroundProcesses appends to the
 * kill list. waitFor pumps the main looper while background work finishes. Both collections are
 * static, so each test calls runApps first, which also clears the values the previous test left.
 */
package com.peldevia.deepcleaner.views.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.os.Debug;
import android.os.Looper;

import com.peldevia.deepcleaner.services.CoreService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * ActivityManager for the boost tests: answers getProcessMemoryInfo (null in Robolectric) with the
 * sizes set by runApps, and records every killBackgroundProcesses call.
 */
@Implements(ActivityManager.class)
public class ShadowProcessMemory extends ShadowActivityManager {
    /**
     * Dalvik PSS in KB, keyed by pid and filled by runApps.
     */
    static final Map<Integer, Integer> pssKb = new HashMap<>();
    /**
     * Written by whichever thread kills and read by the test thread. A copy-on-write list lets a
     * read proceed while an append happens.
     */
    static final List<String> killed = new CopyOnWriteArrayList<>();

    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
        for (int i = 0; i < pids.length; i++) {
            infos[i] = new Debug.MemoryInfo();
            // Only dalvikPss is set, and a pid missing from the table reports 0 KB.
            infos[i].dalvikPss = pssKb.getOrDefault(pids[i], 0);
        }
        return infos;
    }

    @Implementation
    protected void killBackgroundProcesses(String packageName) {
        killed.add(packageName);
        // Still calls the base shadow, so its record of the background package stays current.
        super.killBackgroundProcesses(packageName);
    }

    /** Running apps "com.a" .. with these sizes in KB, and CoreService answering the bind. */
    static void runApps(int... kb) {
        Application app = RuntimeEnvironment.getApplication();
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        pssKb.clear();
        killed.clear();
        for (int i = 0; i < kb.length; i++) {
            // Packages are named com.a, com.b and so on by position, with pids 100, 101 and
            // upwards.
            String pkg = "com." + (char) ('a' + i);
            processes.add(new ActivityManager.RunningAppProcessInfo(pkg, 100 + i, new String[]{pkg}));
            pssKb.put(100 + i, kb[i]);
        }
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(processes);
        // Binding to CoreService hands back the binder of a real CoreService set up here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CoreService.class),
                Robolectric.setupService(CoreService.class).onBind(null));
    }

    /** Runs the main looper until done holds, for at most ten seconds of background work. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 50 ms. If time runs out it returns without error, and the caller's
        // next assertion fails instead.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
