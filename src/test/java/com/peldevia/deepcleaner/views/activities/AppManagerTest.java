/*
 * Installs two user apps and one system app, opens AppManagerActivity and waits for the rows. It
 * checks that only user apps are listed, with their size and update date. Checking one row and
 * pressing the uninstall button must start exactly one ACTION_DELETE, for that package only.
 */
package com.peldevia.deepcleaner.views.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.peldevia.deepcleaner.views.adapters.FileAdapter;
import com.qisike.cleanpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    @Test
    public void listsUserAppsAndUninstallsTheCheckedOnes() throws Exception {
        BatterySaverTest.install("com.example.game", "Game", 0, 3 * 1024 * 1024);
        BatterySaverTest.install("com.example.notes", "Notes", 0, 2048);
        BatterySaverTest.install("com.vendor.camera", "Camera", ApplicationInfo.FLAG_SYSTEM, 4096);
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        // The list is filled from a background loader, so the rows are polled for instead of being
        // read right away.
        ViewGroup list = BatterySaverTest.awaitRows(activity, FileAdapter.class);

        ViewGroup game = null;
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            String name = text(row, R.id.ei);
            names.append(name).append(';');
            if (name.equals("Game")) game = row;
        }
        assertFalse("system app listed: " + names, names.toString().contains("Camera"));
        assertTrue(names.toString(), names.toString().contains("Notes;"));
        // 3 * 1024 * 1024 bytes of code size is shown as "3.0 MB".
        assertEquals("3.0 MB", text(game, R.id.em));
        // lastUpdateTime is 129,600,000 ms, 36 h after the epoch, which falls on 1970-01-02 in
        // UTC. Only the date prefix is compared because the time of day depends on the zone.
        assertTrue(text(game, R.id.ek), text(game, R.id.ek).startsWith("1970-01-02 "));

        // el is the row's check control, and only Game is checked.
        game.findViewById(R.id.el).performClick();
        View button = BatterySaverTest.find(activity.getWindow().getDecorView(), Button.class, activity.getString(R.string.ao));
        button.performClick();
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.game", uninstall.getDataString());
        // Notes was not checked, so no second uninstall follows.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
