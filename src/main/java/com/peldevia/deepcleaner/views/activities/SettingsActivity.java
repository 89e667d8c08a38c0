/*
 * Hosts the settings screen: it inflates the layout, installs the toolbar as action bar with an up
 * arrow, adds a SettingsFragment to the container through the framework FragmentManager, and then
 * calls OverlayDialogs.showEnableOverlay.
 */
package com.peldevia.deepcleaner.views.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import com.qisike.cleanpro.R;
import com.peldevia.deepcleaner.util.OverlayDialogs;
import com.peldevia.deepcleaner.views.settings.SettingsFragment;

public class SettingsActivity extends BaseActivity  {


    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.a3);
        Toolbar toolbar = (Toolbar)this.findViewById(R.id.d0);
        toolbar.setTitle(this.getString(R.string.cu));
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        // getSupportActionBar returns the toolbar-backed bar here because setSupportActionBar was
        // called just before.
        actionBar.setDisplayHomeAsUpEnabled(true);
        android.app.FragmentManager fm = this.getFragmentManager();
        android.app.FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.dc, new SettingsFragment());
        ft.commit();
        OverlayDialogs.showEnableOverlay(this);
    }

}
