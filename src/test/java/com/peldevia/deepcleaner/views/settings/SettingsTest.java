/*
 * Robolectric tests of the settings screen, driven through its preference list. One test checks
 * that each switch shows its stored value, with only config_charge stored off. It also checks that
 * tapping rows writes preferences or starts the right activities. The other test checks that
 * turning the toolbar switch off sends a broadcast and turning it on starts ToolbarService. Each
 * test calls open() first, because click() and next() read the list and activity it sets.
 */
package com.peldevia.deepcleaner.views.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.widget.ListView;

import com.peldevia.deepcleaner.services.ToolbarService;
import com.peldevia.deepcleaner.views.activities.IgnoreListActivity;
import com.peldevia.deepcleaner.views.activities.SettingsActivity;
import com.qisike.cleanpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private SettingsActivity activity;
    private ListView list;

    @Test
    public void switchesShowStoredValuesAndEntriesOpenTheirScreens() {
        // Stored before open() so the switch is built from this value; the loop below then expects
        // this key alone to be unchecked.
        prefs.edit().putBoolean("config_charge", false).commit();
        open();
        SettingsFragment fragment = (SettingsFragment) activity.getFragmentManager().findFragmentById(R.id.dc);
        // The other keys have nothing stored, so they are expected checked; the key is the
        // assertion message, so a failure names the switch.
        for (String key : new String[]{"toolbar", "config_smart_lock", "config_screen_lock", "config_charge",
                "config_low_battery", "config_junk_clean", "config_memory_clean", "config_temperature",
                "config_charge_done", "config_wifi_scan", "config_recent_call"})
            assertEquals(key, !key.equals("config_charge"), ((SwitchPreference) fragment.findPreference(key)).isChecked());

        click("config_low_battery");
        // The fallback is true, so this passes only if the tap wrote false.
        assertFalse(prefs.getBoolean("config_low_battery", true));
        click("config_ignore_junk");
        // getIntExtra falls back to 0, so a missing extra fails here; the junk ignore list is
        // expected as type 1 and the process list as type 2.
        assertEquals(1, next(IgnoreListActivity.class).getIntExtra("type", 0));
        click("config_ignore_process");
        assertEquals(2, next(IgnoreListActivity.class).getIntExtra("type", 0));
        click("config_privacy");
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(activity.getString(R.string.dh), privacy.getDataString());
    }

    @Test
    public void toolbarSwitchStopsAndStartsTheNotification() {
        open();
        // Services started while the activity opened are cleared so the checks below see only what
        // the taps start.
        shadowOf(app).clearStartedServices();
        click("toolbar");
        assertFalse(prefs.getBoolean("toolbar", true));
        assertEquals("action.deepclean.CHANGE_TOOLBAR", shadowOf(app).getBroadcastIntents().get(0).getAction());
        // Turning the switch off must start no service.
        assertNull(shadowOf(app).getNextStartedService());
        click("toolbar");
        assertTrue(prefs.getBoolean("toolbar", false));
        assertEquals(ToolbarService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    private void open() {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Runs work posted to the main thread during setup, so the list is read after it is
        // filled.
        shadowOf(Looper.getMainLooper()).idle();
        list = (ListView) activity.findViewById(android.R.id.list);
    }

    /** Taps the settings row of the preference with this key. */
    private void click(String key) {
        // Every row whose preference has the key is tapped; an unknown key taps nothing.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (key.equals(((Preference) list.getAdapter().getItem(i)).getKey()))
                list.performItemClick(null, i, i);
        // Lets work posted by the tap run before the caller checks preferences or intents.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next(Class<?> type) {
        // Takes the next intent off Robolectric's record of started activities, so successive
        // calls check them in the order they were started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
