/*
 * Asks the package manager for each installed app's sizes, skipping packages in the junk ignore
 * list, and lists the apps that report cache. A pending counter counts down the answers, and the
 * last one shows the result state with the total. The button clears the checked caches and opens
 * ResultActivity with their summed size.
 */
package com.peldevia.deepcleaner.views.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.qisike.cleanpro.R;
import com.peldevia.deepcleaner.model.CacheItem;
import com.peldevia.deepcleaner.util.StorageInfo;
import com.peldevia.deepcleaner.views.adapters.CacheAdapter;
import com.peldevia.deepcleaner.views.deepboost.DeepBoostUi;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Lists the installed apps that hold cache, skipping those in the junk ignore list, and clears the
 * checked caches.
 */
public final class JunkCleanActivity extends BaseActivity {

    private final DeepBoostUi junkUI = new DeepBoostUi(R.string.cf, R.drawable.e1, R.string.cf, R.drawable.dl, "");
    /**
     * This list is shared with CacheAdapter and is filled only on the UI thread, from onSize.
     */
    private final List<CacheItem> items = new ArrayList<>();
    /**
     * This counts the size answers still outstanding. It is set before any request goes out.
     */
    private int pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        org.a.a.g.a(junkUI, this);
        junkUI.setAdIds(getString(R.string.c5), getString(R.string.cm));
        junkUI.setAdapter(new CacheAdapter(items));
        junkUI.setButtonAction(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                clean();
                return Unit.INSTANCE;
            }
        });
        junkUI.setCheckedCallback(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean checked) {
                // The header checkbox sets the enabled flag of every item.
                for (CacheItem item : items)
                    item.setEnabled(checked);
                junkUI.clearRecycler();
                return Unit.INSTANCE;
            }
        });
        // The progress state is shown before the scan, and showFound replaces it.
        junkUI.showProcess();
        scan();
    }

    /**
     * Asks the package manager for each app's sizes; every answer adds the app if it has cache.
     */
    private void scan() {
        PackageManager pm = getPackageManager();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        java.util.Set<String> ignored = prefs.getStringSet("ignore_list_junk", new HashSet<String>());
        List<PackageInfo> packages = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0))
            if (!ignored.contains(info.packageName))
                packages.add(info);
        // Setting the count before sending requests means no answer can bring it to zero too
        // early.
        pending = packages.size();
        // With no packages left to ask about, results show at once with a total of 0.
        if (pending == 0)
            showFound();
        try {
            // The method is looked up by name with its String and IPackageStatsObserver parameters
            // on the package manager's runtime class.
            Method sizeInfo = pm.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
            for (final PackageInfo info : packages) {
                sizeInfo.invoke(pm, info.packageName, new IPackageStatsObserver.Stub() {
                    @Override
                    public void onGetStatsCompleted(final PackageStats stats, boolean succeeded) {
                        // The observer is called off the main thread, so its answer is posted to
                        // the UI thread. Only that thread touches items and pending.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onSize(info, stats.cacheSize);
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSize(PackageInfo info, long cacheSize) {
        // An app with zero cache is left out of the list but still counted down below.
        if (cacheSize > 0) {
            PackageManager pm = getPackageManager();
            items.add(new CacheItem(info.packageName, info.applicationInfo.loadLabel(pm).toString(),
                    info.applicationInfo.loadIcon(pm), cacheSize));
        }
        // The last answer shows the result. For answers of 0, 5 MB and 2 MB, two items are listed
        // with a total of 7 MB.
        if (--pending == 0)
            showFound();
    }

    private void showFound() {
        long total = 0L;
        for (CacheItem item : items)
            total += item.getSize();
        junkUI.clearRecycler();
        junkUI.showResultState();
        junkUI.setResult(StorageInfo.formatSize(total), false);
    }

    /**
     * Clears the checked caches and reports their total on the result screen.
     */
    private void clean() {
        long cleaned = 0L;
        for (CacheItem item : items) {
            if (item.isEnabled()) {
                // A null observer means the call does not wait, and cleaned adds the size found
                // during the scan.
                getPackageManager().deleteApplicationCacheFiles(item.getName(), null);
                cleaned += item.getSize();
            }
        }
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("AD_CONTENT", 2);
        // AD_CONTENT is 2 here. The result text is string resource b7 formatted with the cleaned
        // size.
        intent.putExtra("CLEAN_RSULT", getString(R.string.b7, StorageInfo.formatSize(cleaned)));
        startActivity(intent);
        finish();
    }
}
