/*
 * Scans the running app processes on a worker thread and posts progress and the final list to
 * listeners on the main looper. It also stops the background processes of a given package. Clients
 * bind through ProcessServiceBinder, register a listener, then call scanAppProcess.
 */
package com.peldevia.deepcleaner.services;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Debug;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.peldevia.deepcleaner.model.AppInfo2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Bound service that scans the running apps with the memory each holds and stops background
 * processes. Listeners hear the scan on the main thread.
 */
public class CoreService extends Service {

    /**
     * Callbacks walk a copy of this list, so a listener may remove itself during a callback.
     */
    private final List<OnProcessActionListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ActivityManager activityManager;

    public interface OnProcessActionListener {
        void onScanStarted(Context context);

        void onScanProgressUpdated(Context context, int current, int max, long memorySize);

        void onScanCompleted(Context context, List<AppInfo2> apps);

        void onCleanStarted(Context context);

        void onCleanCompleted(Context context, long memorySize);
    }

    public class ProcessServiceBinder extends Binder {
        public CoreService getService() {
            return CoreService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ProcessServiceBinder();
    }

    /**
     * A listener that is already registered is not added twice.
     */
    public void setOnActionListeners(OnProcessActionListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public void removeOnActionListener(OnProcessActionListener listener) {
        listeners.remove(listener);
    }

    /**
     * Lists the running apps other than this one and those in the process ignore list, one entry
     * per package with the memory of its process, on a background thread.
     */
    public void scanAppProcess() {
        // onScanStarted runs on the caller's thread before the worker starts, so a listener must
        // be registered before this call to hear it.
        for (OnProcessActionListener listener : new ArrayList<>(listeners))
            listener.onScanStarted(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                scan();
            }
        }).start();
    }

    private void scan() {
        PackageManager pm = getPackageManager();
        Set<String> ignored = PreferenceManager.getDefaultSharedPreferences(this)
                .getStringSet("ignore_list_process", new HashSet<String>());
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        final List<AppInfo2> apps = new ArrayList<>();
        long total = 0L;
        int current = 0;
        // If the process list is null, max is 0. The loop is skipped and an empty list still goes
        // to onScanCompleted.
        final int max = processes == null ? 0 : processes.size();
        for (int p = 0; p < max; p++) {
            ActivityManager.RunningAppProcessInfo process = processes.get(p);
            // current counts every process, including skipped ones, so progress tracks position in
            // the full list. With 10 processes where the third is skipped, the report after the
            // fourth reads 4 of 10.
            current++;
            // The first package in the process stands for it. A process without a package list
            // falls back to its process name.
            String packageName = process.pkgList != null && process.pkgList.length > 0 ? process.pkgList[0] : process.processName;
            if (getPackageName().equals(packageName) || ignored.contains(packageName))
                continue;
            AppInfo2 app = new AppInfo2();
            app.packageName = packageName;
            app.name = packageName;
            try {
                ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                app.name = info.loadLabel(pm).toString();
                app.icon = info.loadIcon(pm);
            } catch (PackageManager.NameNotFoundException e) {
                app.icon = pm.getDefaultActivityIcon();
            }
            app.memorySize = processMemory(process.pid);
            app.checked = true;
            apps.add(app);
            total += app.memorySize;
            // The runnable needs final copies of the running count and the memory total at this
            // point in the loop.
            final int done = current;
            final long sum = total;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (OnProcessActionListener listener : new ArrayList<>(listeners))
                        listener.onScanProgressUpdated(CoreService.this, done, max, sum);
                }
            });
        }
        // Handler runs posts in order, so completion arrives after every progress update.
        // Listeners receive the same list the scan built.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (OnProcessActionListener listener : new ArrayList<>(listeners))
                    listener.onScanCompleted(CoreService.this, apps);
            }
        });
    }

    /**
     * Total PSS of the process in bytes; 0 when the system gives no memory information for it.
     */
    private long processMemory(int pid) {
        Debug.MemoryInfo[] infos = activityManager.getProcessMemoryInfo(new int[]{pid});
        if (infos == null || infos.length == 0 || infos[0] == null)
            return 0L;
        // getTotalPss reports kilobytes. For example, 2048 KB becomes 2,097,152 bytes.
        return infos[0].getTotalPss() * 1024L;
    }

    public void killBackgroundProcesses(String packageName) {
        activityManager.killBackgroundProcesses(packageName);
    }
}
