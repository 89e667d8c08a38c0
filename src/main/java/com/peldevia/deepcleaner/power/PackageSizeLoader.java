/*
 * Builds a list of AppInfo entries for the installed packages on a background AsyncTask and hands
 * it, with a count and a summed byte size, to a SizeCallback on the main thread. For user apps it
 * calls getPackageSizeInfo, which the constructor finds by reflection. Each reply comes back later
 * through an observer that fills in the entry and adds to the task's total. Set the callback and
 * the filter before startLoading, since the task reads both while it runs.
 */
package com.peldevia.deepcleaner.power;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.peldevia.deepcleaner.model.AppInfo;
import com.peldevia.deepcleaner.util.StorageInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 异步线程加载进程大小
 */
public class PackageSizeLoader {
    /**
     * Null when the lookup fails; invoke then throws NullPointerException, which scanPackages
     * swallows, so user apps are still listed, only without a size.
     */
    private Method sizeInfoMethod;
    private boolean filterSystemApps;
    private SizeCallback callback;
    private final Context context;

    public PackageSizeLoader(Context context) {
        this(context, null);
    }

    public PackageSizeLoader(Context context, SizeCallback callback) {
        this.context = context;
        this.callback = callback;
        try {
            this.sizeInfoMethod = this.context.getPackageManager().getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    public void startLoading() {
        // Each call starts its own ScanTask on the shared pool, so calls overlap rather than
        // queue, and each task keeps its own count and total.
        new ScanTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void setCallback(SizeCallback callback) {
        this.callback = callback;
    }

    public void setFilterSystemApps(boolean filterSystemApps) {
        this.filterSystemApps = filterSystemApps;
    }

    class ScanTask extends AsyncTask<Void, Void, List<AppInfo>> {
        /**
         * Holds only the size replies that arrived before onPostExecute read it.
         */
        private long totalSize = 0;
        private int count = 0;

        /**
         * 获取手机应用列表
         */
        protected List<AppInfo> scanPackages(Void... param) {
            PackageManager pm = context.getPackageManager();
            // 获取所有安装包
            final List<PackageInfo> packages = pm.getInstalledPackages(0);

            // 获取已设置需要忽略的应用包名
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            // getStringSet returns the empty default when the key is missing, so the contains
            // checks below need no null test.
            final Set<String> ignoredJunk = sp.getStringSet("ignore_list_junk", new HashSet<String>());
            final Set<String> ignoredProcess = sp.getStringSet("ignore_list_process", new HashSet<String>());

            List<AppInfo> items = new ArrayList<>();
            // 遍历所有包信息
            for (final PackageInfo packageInfo : packages) {
                final AppInfo appInfo = new AppInfo();
                appInfo.setIcon(packageInfo.applicationInfo.loadIcon(pm));
                ApplicationInfo info = packageInfo.applicationInfo;
                int flag = info.flags;
                appInfo.setUid(info.uid);
                if ((flag & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    appInfo.setUserApp(false);
                    appInfo.setType(4);
                } else {
                    appInfo.setUserApp(true);
                    appInfo.setType(2);
                }
                appInfo.setName(packageInfo.applicationInfo.loadLabel(pm).toString());

                String packageName = packageInfo.packageName;
                appInfo.setPackageName(packageName);
                appInfo.setVersionName(packageInfo.versionName);

                //获取包的最后更新时间
                appInfo.setLastUsed(packageInfo.lastUpdateTime);
                //获取已设置忽略应用包名标识
                appInfo.setJunkSwitchOn(ignoredJunk.contains(packageName));
                appInfo.setProcessSwitchOn(ignoredProcess.contains(packageName));
                // When filtering, the FLAG_SYSTEM result is ignored: inclusion rests on the
                // package-name prefix alone, no size is queried, and continue skips the branch
                // below. Without the filter only user apps are listed, each with a size query.
                if (filterSystemApps) {
                    if (!packageName.startsWith("com.android")) {//如果应用用户包名以com.android开头，则为系统应用，否则为手机应用
                        items.add(appInfo);
                        count++;
                    }
                    continue;
                }
                if (appInfo.isUserApp()) {
                    try {
                        // 耗时操作，无法等待查询完成
                        sizeInfoMethod.invoke(pm, packageName, new IPackageStatsObserver.Stub() {
                            @Override
                            public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
                                // The task's monitor keeps replies for different packages from
                                // interleaving their updates to totalSize.
                                synchronized (ScanTask.this) {
                                    // For example 4,096 cache, 10,240 code and 2,048 data bytes
                                    // sum to 16,384, shown as "16.0 KB".
                                    appInfo.setSize(stats.cacheSize + stats.codeSize + stats.dataSize);
                                    appInfo.setSizeText(StorageInfo.formatSize(appInfo.getSize()));
                                    totalSize += appInfo.getSize();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Added whether or not the query succeeded; a failed or late reply leaves the
                    // size unset.
                    items.add(appInfo);
                    count++;
                }
            }
            return items;
        }

        /**
         * Runs on the main thread; count and totalSize arrive as the two varargs, boxed as Integer
         * and Long, in that order.
         */
        protected void deliverResult(List<AppInfo> dataMap) {
            if (callback != null)
                callback.onLoadFinished(dataMap, count, totalSize);
        }

        @Override
        protected List<AppInfo> doInBackground(Void... voids) {
            return scanPackages(voids);
        }

        @Override
        protected void onPostExecute(List<AppInfo> list) {
            deliverResult(list);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (callback != null)
                callback.onLoadStart();
        }
    }

    public interface SizeCallback {
        /**
         * 加载完成并回调
         *
         * @param param 附加参数
         */
        void onLoadFinished(List<AppInfo> result, Object...param);

        /**
         * 开始加载前回调
         */
        void onLoadStart();
    }
}
