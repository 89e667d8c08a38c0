/*
 * Drives the memory-cleaning screen: onCreate wires the DeepBoostUi callbacks and binds
 * CoreService, the connection registers this activity as listener and starts a process scan, and
 * the listener callbacks feed progress text, the running scanMemory total and finally the filtered
 * appInfos list into the UI. The clean button runs CleanAction, whose helper classes reach the
 * private fields through the static accessors. The listener is dropped in onPause and re-added in
 * onResume, and the service is unbound in onDestroy.
 */
package com.peldevia.deepcleaner.views.activities;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.DividerItemDecoration;
import android.view.MenuItem;

import com.qisike.cleanpro.R;
import com.peldevia.deepcleaner.model.AppInfo2;
import com.peldevia.deepcleaner.services.CoreService;
import com.peldevia.deepcleaner.util.MemoryInfo;
import com.peldevia.deepcleaner.util.StorageInfo;
import com.peldevia.deepcleaner.views.adapters.AppAdapter;
import com.peldevia.deepcleaner.views.deepboost.DeepBoostUi;

import java.util.ArrayList;
import java.util.List;

public final class MemoryCleanActivity extends BaseActivity implements CoreService.OnProcessActionListener {

    /**
     * Null until onServiceConnected runs; every use checks for null first.
     */
    private CoreService service;
    /**
     * Latest byte total reported by scan progress; CleanLoop subtracts each cleaned app's size
     * from it.
     */
    private long scanMemory;
    /**
     * Stays null until onScanCompleted gets a non-null list; the select-all listener and the clean
     * classes read it, so they rely on a finished scan.
     */
    private List<AppInfo2> appInfos;

    private final DeepBoostUi cleanUI = new DeepBoostUi(R.string.ch, R.drawable.e7, R.string.ay, R.drawable.dl, "memory1.json");

    private final Function1<Boolean, Unit> selectionListener = new Function1<Boolean, Unit>() {
        // Applies the one checked value to every listed app before clearRecycler is called on the
        // UI.
        public void selectAll(boolean selected) {
            for (AppInfo2 appInfo : appInfos)
                appInfo.checked = selected;
            cleanUI.clearRecycler();
        }

        @Override
        public Unit invoke(Boolean aBoolean) {
            selectAll(aBoolean);
            return Unit.INSTANCE;
        }
    };

    private final Function0<Unit> cleanAction = new CleanAction(this);

    // accessors used by the cleanup task classes
    public static final CoreService getService2(MemoryCleanActivity activity) {
        return activity.service;
    }

    public static final void setScanMemory(MemoryCleanActivity activity, long scanMemory) {
        activity.scanMemory = scanMemory;
    }

    public static final List<AppInfo2> getAppInfos(MemoryCleanActivity activity) {
        return activity.appInfos;
    }

    public static final DeepBoostUi getCleanUI(MemoryCleanActivity activity) {
        return activity.cleanUI;
    }

    public static final long getScanMemory(MemoryCleanActivity activity) {
        return activity.scanMemory;
    }

    public static final void refreshMemoryText(MemoryCleanActivity activity) {
        activity.updateMemoryText();
    }

    @Override
    public boolean isBackAllowed() {
        // Back is allowed only once the UI reports the clean as done.
        return cleanUI.isCleaned();
    }

    private void updateMemoryText() {
        // Used memory is total minus available, shown as "used / total" with both values passed
        // through StorageInfo.formatSize.
        long total = MemoryInfo.getTotalMemory(org.a.a.i.b(this));
        long used = total - MemoryInfo.getAvailableMemory(org.a.a.i.b(this));
        cleanUI.setStatus(StorageInfo.formatSize(used) + " / " + StorageInfo.formatSize(total));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        org.a.a.g.a(cleanUI, this);
        cleanUI.setAdIds(getString(R.string.c9),getString(R.string.co));
        cleanUI.getRecycler().addItemDecoration(new DividerItemDecoration(this, 1));
        cleanUI.setCheckedCallback(selectionListener);
        cleanUI.setButtonAction(cleanAction);
        // BIND_AUTO_CREATE starts CoreService if needed; the scan begins only after
        // onServiceConnected delivers the binder.
        bindService(new Intent(this, CoreService.class),serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service1) {
            // The binder must be a CoreService.ProcessServiceBinder, or the cast throws
            // ClassCastException.
            service = ((CoreService.ProcessServiceBinder) service1).getService();
            if (service != null) service.setOnActionListeners(MemoryCleanActivity.this);
            if (service != null) service.scanAppProcess();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (service != null) service.removeOnActionListener(MemoryCleanActivity.this);
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(serviceConnection);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so scan callbacks reach the UI only while it is in front; before
        // the first connection service is null and nothing is registered.
        if (service != null) service.removeOnActionListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (service != null) service.setOnActionListeners(this);
    }

    @Override
    public void onScanCompleted(Context context, List<AppInfo2> apps) {
        if (apps != null) {
            // The count covers every scanned app, while the list keeps only those with non-zero
            // memory: 12 apps with 3 at zero show "12 Apps" and 9 rows.
            cleanUI.setAppsText(apps.size()+" Apps");
            List<AppInfo2> withMemory = new ArrayList<>();
            for (AppInfo2 it : apps)
                if (it.memorySize != 0L) withMemory.add(it);
            // The same list object is handed to the adapter and later shrunk by CleanItemRunnable,
            // which then notifies the adapter of each removed row.
            appInfos = CollectionsKt.toMutableList(withMemory);
            cleanUI.setAdapter(new AppAdapter(appInfos));
            cleanUI.showResultState();
            cleanUI.showDeepSection();
        }
    }

    @Override
    public void onScanStarted(Context context) {
        cleanUI.showProcess();

    }

    @Override
    public void onCleanStarted(Context context) {

    }

    @Override
    public void onCleanCompleted(Context context, long memorySize) {

    }

    @Override
    public void onScanProgressUpdated(Context context, int current, int max, long memorySize) {
        cleanUI.setProcess(current + " / " + max);
        cleanUI.setResult(StorageInfo.formatSize(memorySize),false);
        updateMemoryText();
        // Keeps the latest reported total so the clean pass can count it down as apps are killed.
        scanMemory = memorySize;
    }
}
