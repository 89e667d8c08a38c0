/*
 * Robolectric tests check that a network-state broadcast opens WifiSecurityActivity when the phone
 * joins a hotspot that has not been trusted, and starts nothing otherwise. Before each test the
 * shadow WifiManager reports a connection to one hotspot. connect then broadcasts a Wi-Fi state
 * change, drains the main looper so the receiver runs, and returns the activity it launched, or
 * null. The "enable" and "enable_security" preferences gate the prompt. After the trust button on
 * the screen is tapped, reconnecting to the same hotspot starts nothing.
 */
package com.peldevia.deepcleaner.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.peldevia.deepcleaner.views.activities.WifiSecurityActivity;
import com.qisike.cleanpro.R;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class WifiPromptTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void connectToHotspot() {
        hotspot("aa:bb:cc:dd:ee:ff");
    }

    /**
     * Sets the connection info on the shadow WifiManager. The SSID and MAC never change and only
     * the BSSID varies, so tests can tell hotspots apart by BSSID alone.
     */
    private void hotspot(String bssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("cafe");
        shadowOf(info).setBSSID(bssid);
        shadowOf(info).setMacAddress("02:00:00:00:00:01");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /**
     * The NetworkInfo has type 1, the Wi-Fi type, and its detailed state is always CONNECTED, so
     * only the coarse state passed in varies between calls.
     */
    private Intent connect(NetworkInfo.State state) {
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, state);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, network));
        // The broadcast is delivered on the main looper, so without this idle the receiver would
        // not have run and every call would return null.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each call sees only the launch
        // caused by its own broadcast.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void untrustedHotspotPromptsOnceThenTrusted() {
        // Only "enable" is written here, and "enable_security" keeps whatever default the receiver
        // reads.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("enable", true).commit();
        Intent prompt = connect(NetworkInfo.State.CONNECTED);
        assertEquals(WifiSecurityActivity.class.getName(), prompt.getComponent().getClassName());
        // Builds the screen from the launch intent itself, so it gets the same extras the receiver
        // put in.
        WifiSecurityActivity screen = Robolectric.buildActivity(WifiSecurityActivity.class, prompt).setup().get();
        ArrayList<View> trust = new ArrayList<>();
        // The trust button is found by its label text rather than by id, and the first match is
        // taken.
        screen.getWindow().getDecorView().findViewsWithText(trust, screen.getString(R.string.wifi_trust), View.FIND_VIEWS_WITH_TEXT);
        trust.get(0).performClick();
        assertNull(connect(NetworkInfo.State.CONNECTED));
        hotspot("11:22:33:44:55:66"); // another hotspot, the same phone
        // Trust is tied to the BSSID: the same SSID reached through a new BSSID must prompt again.
        assertNotNull(connect(NetworkInfo.State.CONNECTED));
    }

    @Test
    public void noPromptWhenOffOrNotConnected() {
        assertNull(connect(NetworkInfo.State.CONNECTED)); // "enable" off
        // With "enable" on but "enable_security" explicitly false, connecting still starts
        // nothing.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("enable", true)
                .putBoolean("enable_security", false).commit();
        assertNull(connect(NetworkInfo.State.CONNECTED));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("enable_security", true).commit();
        // With both switches on, a CONNECTING state starts no prompt, so only a completed
        // connection triggers it.
        assertNull(connect(NetworkInfo.State.CONNECTING));
    }
}
