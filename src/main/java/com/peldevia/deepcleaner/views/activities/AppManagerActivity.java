/*
 * Shows the installed user apps from PackageSizeLoader in a list with dates. When the button is
 * pressed, it opens the system uninstall screen for each app the user selected.
 */
package com.peldevia.deepcleaner.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.qisike.cleanpro.R;
import com.peldevia.deepcleaner.model.AppInfo;
import com.peldevia.deepcleaner.power.PackageSizeLoader;
import com.peldevia.deepcleaner.views.adapters.FileAdapter;
import com.peldevia.deepcleaner.views.deepboost.DeepBoostUi;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lists the installed user apps with their size and last update, and asks the system to uninstall
 * the checked ones; PackageStatusReceiver takes over after each removal.
 */
public final class AppManagerActivity extends BaseActivity {

    private final DeepBoostUi managerUI = new DeepBoostUi(R.string.ao, R.drawable.dm, R.string.ao, R.drawable.dl, "");
    /**
     * This list is replaced by the loader's result, and the button reads it.
     */
    private List<AppInfo> apps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        org.a.a.g.a(managerUI, this);
        managerUI.setAdIds(getString(R.string.c2), getString(R.string.cj));
        managerUI.checkbox.setVisibility(View.GONE);
        final FileAdapter adapter = new FileAdapter(this);
        // The adapter shows each app's last update date as well as its size.
        adapter.setShowDate(true);
        managerUI.setAdapter(adapter);
        managerUI.setButtonAction(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                for (AppInfo app : apps)
                    if (app.isSelected())
                        startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.getPackageName())));
                return Unit.INSTANCE;
            }
        });
        PackageSizeLoader loader = new PackageSizeLoader(this, new PackageSizeLoader.SizeCallback() {
            @Override
            public void onLoadFinished(List<AppInfo> result, Object... param) {
                // The field is reassigned so that the button loop reads the loaded apps, not the
                // empty starting list.
                apps = result;
                adapter.setItems(apps);
                managerUI.clearRecycler();
                managerUI.showResultState();
            }

            @Override
            public void onLoadStart() {
                // The progress state stays until onLoadFinished switches to results.
                managerUI.showProcess();
            }
        });
        loader.startLoading();
    }
}
