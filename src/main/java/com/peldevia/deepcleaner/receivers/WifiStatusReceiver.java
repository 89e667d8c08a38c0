/*
 * Watches Wi-Fi network state changes. When a connection completes to an access point whose BSSID
 * is not in the trusted set, it opens WifiSecurityActivity in a new task. Three preferences gate
 * this: enable (default off), and config_wifi_scan and enable_security (both default on).
 */
package com.peldevia.deepcleaner.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;

import com.peldevia.deepcleaner.views.activities.WifiSecurityActivity;

import java.util.HashSet;
import java.util.Set;

public class WifiStatusReceiver extends BroadcastReceiver {
    public WifiStatusReceiver() {
    }



    @Override
    public void onReceive(Context context, Intent intent) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            // These checks run before the action is inspected, so while enable is off every
            // broadcast is dropped.
            if(sharedPreferences.getBoolean("enable",false) == true&&sharedPreferences.getBoolean("config_wifi_scan",true)==true) {

                if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {

                    //判断是否开启wifi安全检查

                    if(sharedPreferences.getBoolean("enable_security",true) == false)
                        return;

                    NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);

                    // Only the CONNECTED state acts; DISCONNECTED and intermediate states such as
                    // CONNECTING pass through untouched.
                    if (!networkInfo.getState().equals(NetworkInfo.State.DISCONNECTED)) {

                        if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {

                            WifiManager wifiManager = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE));

                            WifiInfo info = wifiManager.getConnectionInfo();

                            // trust_hotspot holds BSSIDs. When the key is absent an empty set is
                            // used, so every completed connection launches the security screen.
                            Set<String> trustHotSpot = sharedPreferences.getStringSet("trust_hotspot", new HashSet<String>());


                            if(!trustHotSpot.contains(info.getBSSID())){
                                Intent i = new Intent(context,WifiSecurityActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // NEW_TASK is required to start an activity from a receiver
                                // context.
                                context.startActivity(i);
                            }

                        }
                    }

                }
            }

    }
}
