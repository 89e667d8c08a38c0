/*
 * Tests two one-shot prompts that appear as windows added through the WindowManager rather than
 * inside the activity's own layout. overlay searches the views held by Robolectric's shadow window
 * manager. The enable prompt comes up on SettingsActivity and returns after being closed.
 * Accepting it turns on "enable", broadcasts a launcher shortcut request and stops the prompt from
 * appearing again. The rate prompt comes up on MainActivity only once "is_first_cleaned" is set,
 * and it stops appearing after the rate button sets "is_rate_us".
 */
package com.peldevia.deepcleaner.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.peldevia.deepcleaner.views.activities.MainActivity;
import com.peldevia.deepcleaner.views.activities.SettingsActivity;
import com.peldevia.deepcleaner.views.activities.ShortCutActivity;
import com.qisike.cleanpro.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class OverlaysTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /** The overlay window holding a view with this id, or null. */
    private View overlay(int id) {
        View found = null;
        // Every added window is checked and the last one holding the id wins, so a prompt added by
        // a later activity is the one returned.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews())
            if (view.findViewById(id) != null) found = view;
        return found;
    }

    @Test
    public void enablePromptShowsUntilAccepted() {
        Robolectric.buildActivity(SettingsActivity.class).setup();
        // Closing with e4 must remove the window and leave overlays disabled.
        overlay(R.id.e3).findViewById(R.id.e4).performClick(); // closed: asks again next time
        assertNull(overlay(R.id.e3));
        assertFalse(OverlayDialogs.isOverlayEnabled(app));

        Robolectric.buildActivity(SettingsActivity.class).setup();
        // e3 marks the prompt window and is also its accept button, so looking it up inside that
        // window gives the button to click.
        overlay(R.id.e3).findViewById(R.id.e3).performClick();
        assertNull(overlay(R.id.e3));
        assertTrue(prefs.getBoolean("enable", false));
        // The shortcut install must be the most recent broadcast sent.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent install = sent.get(sent.size() - 1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
        Intent shortcut = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(ShortCutActivity.class.getName(), shortcut.getComponent().getClassName());

        // A third visit after accepting must add no prompt window.
        Robolectric.buildActivity(SettingsActivity.class).setup();
        assertNull(overlay(R.id.e3));
    }

    @Test
    public void ratePromptShowsAfterFirstCleanUntilRated() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(overlay(R.id.e1)); // nothing cleaned yet

        // Marks a first clean as done, which is the condition for the rate prompt.
        prefs.edit().putBoolean("is_first_cleaned", true).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        View rate = overlay(R.id.e1);
        assertNotNull(rate);
        rate.findViewById(R.id.e4).performClick(); // "Rate now"
        assertTrue(prefs.getBoolean("is_rate_us", false));
        // Rating opens the store details page for this package through the market scheme.
        assertEquals("market://details?id=" + app.getPackageName(),
                shadowOf(app).getNextStartedActivity().getDataString());

        // Once "is_rate_us" is set, a new MainActivity adds no rate window.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(overlay(R.id.e1));
    }
}
