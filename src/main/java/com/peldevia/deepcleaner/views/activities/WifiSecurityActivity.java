/*
 * Lets the user mark the Wi-Fi access point that is connected when the screen opens as trusted.
 * onCreate inflates the layout and sets its toolbar as the action bar with an up button. It then
 * builds a column with the network's name and BSSID and a trust button, and adds the column to a
 * container in the layout. The button adds that BSSID to the "trust_hotspot" string set in the
 * default preferences and closes the screen.
 */
package com.peldevia.deepcleaner.views.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qisike.cleanpro.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Opened by WifiStatusReceiver for a hotspot that is not trusted yet: names the connected network
 * and lets the user trust it, which adds its MAC address to "trust_hotspot".
 */
public final class WifiSecurityActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a3);
        Toolbar toolbar = (Toolbar) findViewById(R.id.d0);
        toolbar.setTitle(R.string.wifi_security);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The connection info is read once here, so the button stores this BSSID even if the
        // connection changes while the screen is open.
        final WifiInfo info = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView network = new TextView(this);
        network.setText(getString(R.string.wifi_connected, info.getSSID(), info.getBSSID()));
        column.addView(network);
        Button trust = new Button(this);
        trust.setText(R.string.wifi_trust);
        trust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(WifiSecurityActivity.this);
                // The stored set is copied because the set that getStringSet returns must not be
                // modified, and writing back the same instance may not be saved.
                Set<String> trusted = new HashSet<>(prefs.getStringSet("trust_hotspot", new HashSet<String>()));
                // A BSSID that is already trusted leaves the set unchanged.
                trusted.add(info.getBSSID());
                // apply writes in the background, and finish runs without waiting for the write.
                prefs.edit().putStringSet("trust_hotspot", trusted).apply();
                finish();
            }
        });
        column.addView(trust);
        ((ViewGroup) findViewById(R.id.dc)).addView(column);
    }
}
