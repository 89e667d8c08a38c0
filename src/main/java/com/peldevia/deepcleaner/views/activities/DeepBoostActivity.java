/*
 * Binds CoreService, registers itself as the scan listener and starts a scan once connected. Scan
 * callbacks update the progress text and then fill the shared app list. The button stops the
 * checked apps and opens ResultActivity with the memory total.
 */
package com.peldevia.deepcleaner.views.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.qisike.cleanpro.R;
import com.peldevia.deepcleaner.model.AppInfo2;
import com.peldevia.deepcleaner.services.CoreService;
import com.peldevia.deepcleaner.util.StorageInfo;
import com.peldevia.deepcleaner.views.adapters.AppAdapter;
import com.peldevia.deepcleaner.views.deepboost.DeepBoostUi;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Lists every running app from CoreService and stops the checked ones.
 */
public final class DeepBoostActivity extends BaseActivity implements CoreService.OnProcessActionListener {

    private final DeepBoostUi boostUI = new DeepBoostUi(R.string.bw, R.drawable.e7, R.string.bw, R.drawable.dl, "");
    /**
     * The same list object is given to AppAdapter, so it is changed in place and never replaced.
     */
    private final List<AppInfo2> apps = new ArrayList<>();
    /**
     * This is null until the connection is made and after the service disconnects.
     */
    private CoreService service;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast works because CoreService.onBind returns a ProcessServiceBinder.
            service = ((CoreService.ProcessServiceBinder) binder).getService();
            // The listener is registered before the scan because scanAppProcess calls
            // onScanStarted right away.
            service.setOnActionListeners(DeepBoostActivity.this);
            service.scanAppProcess();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        org.a.a.g.a(boostUI, this);
        boostUI.setAdIds(getString(R.string.c9), getString(R.string.co));
        boostUI.setAdapter(new AppAdapter(apps));
        boostUI.setButtonAction(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                stopChecked();
                return Unit.INSTANCE;
            }
        });
        boostUI.setCheckedCallback(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean checked) {
                // The header checkbox sets every app's flag, and clearRecycler is then called on
                // the UI.
                for (AppInfo2 app : apps)
                    app.checked = checked;
                boostUI.clearRecycler();
                return Unit.INSTANCE;
            }
        });
        // BIND_AUTO_CREATE creates the service if it is not running. The scan starts later, in
        // onServiceConnected.
        bindService(new Intent(this, CoreService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed before unbinding, so the service holds no reference to the
        // finished activity.
        if (service != null)
            service.removeOnActionListener(this);
        unbindService(connection);
    }

    private void stopChecked() {
        long freed = 0L;
        for (AppInfo2 app : apps) {
            if (app.checked && service != null) {
                // Apps are stopped only while bound. freed adds the scanned memory of each app
                // stopped, for example 30 MB and 12 MB give 42 MB.
                service.killBackgroundProcesses(app.packageName);
                freed += app.memorySize;
            }
        }
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("AD_CONTENT", 1);
        // The extras give ResultActivity the value 1 for AD_CONTENT and the text showing the
        // formatted total.
        intent.putExtra("CLEAN_RSULT", "Cleaned " + StorageInfo.formatSize(freed));
        startActivity(intent);
        finish();
    }

    @Override
    public void onScanStarted(Context context) {
        boostUI.showProcess();
    }

    @Override
    public void onScanProgressUpdated(Context context, int current, int max, long memorySize) {
        // The text reads, for example, "4 / 10", and the result line shows the memory summed so
        // far.
        boostUI.setProcess(current + " / " + max);
        boostUI.setResult(StorageInfo.formatSize(memorySize), false);
    }

    @Override
    public void onScanCompleted(Context context, List<AppInfo2> scanned) {
        // The list is cleared and refilled in place because AppAdapter holds this same object.
        apps.clear();
        apps.addAll(scanned);
        boostUI.clearRecycler();
        boostUI.showResultState();
    }

    @Override
    public void onCleanStarted(Context context) {
    }

    @Override
    public void onCleanCompleted(Context context, long memorySize) {
    }
}
