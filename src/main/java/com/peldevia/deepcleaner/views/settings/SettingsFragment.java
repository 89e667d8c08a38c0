/*
 * Settings screen built from an XML preference resource. onCreate inflates it, looks up the
 * switches by key, and sets each one from the shared preferences, using true when no value is
 * stored. Only the toolbar switch has a change listener: turning it on starts ToolbarService, and
 * turning it off sends the action.deepclean.CHANGE_TOOLBAR broadcast. Tapping either ignore-list
 * entry opens IgnoreListActivity with type 1 or 2, tapping the privacy entry opens a URL from a
 * string resource with ACTION_VIEW, and other taps get the default handling.
 */
package com.peldevia.deepcleaner.views.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;

import com.qisike.cleanpro.R;
import com.peldevia.deepcleaner.services.ToolbarService;
import com.peldevia.deepcleaner.views.activities.IgnoreListActivity;

public class SettingsFragment extends PreferenceFragment {

    private SwitchPreference toolbarSwitch;


    private SwitchPreference smartLockSwitch;
    private SwitchPreference screenLockSwitch;
    private SwitchPreference chargeSwitch;
    private SwitchPreference lowBatterySwitch;
    private SwitchPreference junkCleanSwitch;
    private SwitchPreference memoryCleanSwitch;
    private SwitchPreference temperatureSwitch;
    private SwitchPreference chargeDoneSwitch;
    private SwitchPreference wifiScanSwitch;
    private SwitchPreference recentCallSwitch;

    private Preference ignoreJunkPref;
    private Preference ignoreProcessPref;

    private SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // This must come before any findPreference call, because until the resource is inflated
        // every lookup returns null.
        addPreferencesFromResource(R.xml.a);

        // The casts assume the XML declares each of these keys as a SwitchPreference. A key
        // missing from the XML gives null here, and the setChecked calls below then throw.
        toolbarSwitch = (SwitchPreference) findPreference("toolbar");

        smartLockSwitch = (SwitchPreference) findPreference("config_smart_lock");
        screenLockSwitch = (SwitchPreference) findPreference("config_screen_lock");
        chargeSwitch = (SwitchPreference) findPreference("config_charge");
        lowBatterySwitch = (SwitchPreference) findPreference("config_low_battery");
        junkCleanSwitch = (SwitchPreference) findPreference("config_junk_clean");
        memoryCleanSwitch = (SwitchPreference) findPreference("config_memory_clean");
        temperatureSwitch = (SwitchPreference) findPreference("config_temperature");
        chargeDoneSwitch = (SwitchPreference) findPreference("config_charge_done");
        wifiScanSwitch = (SwitchPreference) findPreference("config_wifi_scan");
        recentCallSwitch = (SwitchPreference) findPreference("config_recent_call");

        ignoreJunkPref = findPreference("config_ignore_junk");
        ignoreProcessPref = findPreference("config_ignore_process");

        // The switches are read from this SharedPreferences. Each getBoolean falls back to true,
        // so a fresh install shows every switch on.
        prefs = getPreferenceManager().getSharedPreferences();

        toolbarSwitch.setChecked(prefs.getBoolean("toolbar", true));

        smartLockSwitch.setChecked(prefs.getBoolean("config_smart_lock", true));
        screenLockSwitch.setChecked(prefs.getBoolean("config_screen_lock", true));
        chargeSwitch.setChecked(prefs.getBoolean("config_charge", true));
        lowBatterySwitch.setChecked(prefs.getBoolean("config_low_battery", true));
        junkCleanSwitch.setChecked(prefs.getBoolean("config_junk_clean", true));
        memoryCleanSwitch.setChecked(prefs.getBoolean("config_memory_clean", true));
        temperatureSwitch.setChecked(prefs.getBoolean("config_temperature", true));
        chargeDoneSwitch.setChecked(prefs.getBoolean("config_charge_done", true));
        wifiScanSwitch.setChecked(prefs.getBoolean("config_wifi_scan", true));
        recentCallSwitch.setChecked(prefs.getBoolean("config_recent_call", true));

        toolbarSwitch.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {

                // o is the switch's new value, so it is unboxed from Boolean. Turning the switch
                // on starts the service; turning it off only sends the broadcast.
                if ((Boolean) o) {
                    getActivity().startService(new Intent(getActivity(), ToolbarService.class));
                } else {
                    getActivity().sendBroadcast(new Intent("action.deepclean.CHANGE_TOOLBAR"));
                }

                // Returning true accepts the change, so the switch keeps its new state and the
                // value is saved.
                return true;
            }
        });

    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {

        // Switching on a String throws a NullPointerException if getKey() returns null, so every
        // clicked preference needs a key.
        switch (preference.getKey()) {
            case "config_ignore_junk":
                Intent intent0 = new Intent(getActivity(), IgnoreListActivity.class);
                // The type extra tells IgnoreListActivity which list to show: 1 for the junk entry
                // and 2 for the process entry below.
                intent0.putExtra("type", 1);
                getActivity().startActivity(intent0);
                break;
            case "config_ignore_process":
                Intent intent1= new Intent(getActivity(), IgnoreListActivity.class);
                intent1.putExtra("type", 2);
                getActivity().startActivity(intent1);
                break;
            case "config_privacy":
                // The string resource must hold a full URI; CATEGORY_BROWSABLE limits the
                // activities that can handle ACTION_VIEW to those able to open a browsable link.
                Uri uri = Uri.parse(getResources().getString(R.string.dh));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                getActivity().startActivity(intent);
                break;

            default:
                return super.onPreferenceTreeClick(preferenceScreen, preference);

        }

        // Returning true marks the three handled keys as consumed, so the superclass does not
        // process them as well.
        return true;
    }
}
