package com.peldevia.deepcleaner.views.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import com.qisike.cleanpro.R;
import com.peldevia.deepcleaner.model.AppInfo;
import com.peldevia.deepcleaner.power.PackageSizeLoader;
import com.peldevia.deepcleaner.views.adapters.JunkAdapter;
import com.peldevia.deepcleaner.views.adapters.ProcessAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The ignore lists: extra "type" 1 lists the apps for junk cleaning, 2 for process cleaning with
 * the user apps and the system apps under their own header rows.
 */
public final class IgnoreListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a3);
        setSupportActionBar((Toolbar) findViewById(R.id.d0));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        ((ViewGroup) findViewById(R.id.dc)).addView(list);
        // A missing extra counts as type 1. Any value other than 1 shows the process list.
        final boolean junk = getIntent().getIntExtra("type", 1) == 1;
        // Filtering keeps both user and system apps (all but the com.android ones) and skips the
        // size queries, which the lists do not show.
        PackageSizeLoader loader = new PackageSizeLoader(this, new PackageSizeLoader.SizeCallback() {
            @Override
            public void onLoadFinished(List<AppInfo> result, Object... param) {
                // The adapter is created only when loading finishes, so the list stays empty until
                // then.
                if (junk) {
                    JunkAdapter adapter = new JunkAdapter(IgnoreListActivity.this);
                    adapter.setItems(result);
                    list.setAdapter(adapter);
                } else {
                    ProcessAdapter adapter = new ProcessAdapter(IgnoreListActivity.this);
                    adapter.setItems(withHeaders(result));
                    list.setAdapter(adapter);
                }
            }

            @Override
            public void onLoadStart() {
            }
        });
        loader.setFilterSystemApps(true);
        loader.startLoading();
    }

    /**
     * Header type 1, the user apps (type 2), header type 3, the system apps (type 4).
     */
    static List<AppInfo> withHeaders(List<AppInfo> apps) {
        List<AppInfo> rows = new ArrayList<>();
        // Header rows are plain AppInfo objects, told apart only by their type.
        AppInfo userHeader = new AppInfo();
        userHeader.setType(1);
        rows.add(userHeader);
        // Apps of any other type appear in neither section. Example: app types 2, 4, 2 give row
        // types 1, 2, 2, 3, 4.
        for (AppInfo app : apps)
            if (app.getType() == 2)
                rows.add(app);
        AppInfo systemHeader = new AppInfo();
        systemHeader.setType(3);
        // The system header is added even when no system app follows it.
        rows.add(systemHeader);
        for (AppInfo app : apps)
            if (app.getType() == 4)
                rows.add(app);
        return rows;
    }
}
