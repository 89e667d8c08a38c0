/*
 * Tests IgnoreListActivity in the two modes picked by its "type" extra: 1 edits "ignore_list_junk"
 * through JunkAdapter, and 2 edits "ignore_list_process" through ProcessAdapter. Before each test
 * one user app and one system app are installed. Row switches add or remove the package in the
 * matching string set. load runs a fresh PackageSizeLoader to show that the AppInfo it builds
 * reflects those sets. The process list shows user apps under the aq header, then system apps
 * under the ap header.
 */
package com.peldevia.deepcleaner.views.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldevia.deepcleaner.model.AppInfo;
import com.peldevia.deepcleaner.power.PackageSizeLoader;
import com.peldevia.deepcleaner.views.adapters.JunkAdapter;
import com.peldevia.deepcleaner.views.adapters.ProcessAdapter;
import com.qisike.cleanpro.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IgnoreListTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void install() {
        BatterySaverTest.install("com.example.game", "Game", 0, 1024);
        BatterySaverTest.install("com.vendor.camera", "Camera", ApplicationInfo.FLAG_SYSTEM, 1024);
    }

    @Test
    public void junkSwitchEditsTheSetThatTheLoaderReads() throws Exception {
        // Camera starts in the junk set, so its switch must open checked.
        prefs.edit().putStringSet("ignore_list_junk", new HashSet<>(Collections.singleton("com.vendor.camera"))).commit();
        ViewGroup list = open(1, JunkAdapter.class);
        assertTrue(toggle(row(list, "Camera")).isChecked());
        toggle(row(list, "Game")).performClick();
        toggle(row(list, "Camera")).performClick();
        // Turning Game on and Camera off leaves only Game in the set.
        assertEquals(Collections.singleton("com.example.game"), prefs.getStringSet("ignore_list_junk", null));
        AppInfo game = load("com.example.game");
        assertTrue(game.isJunkSwitchOn());
        // The process flag reads its own set, so editing the junk set leaves it off.
        assertFalse(game.isProcessSwitchOn());
        assertFalse(load("com.vendor.camera").isJunkSwitchOn());
    }

    @Test
    public void processListHasUserThenSystemAppsUnderHeaders() throws Exception {
        ViewGroup list = open(2, ProcessAdapter.class);
        String[] titles = new String[list.getChildCount()];
        for (int i = 0; i < titles.length; i++)
            titles[i] = ((TextView) list.getChildAt(i).findViewById(R.id.ei)).getText().toString();
        List<String> rows = Arrays.asList(titles);
        // Header rows carry their title in the same ei view as app rows, so they can be found by
        // text.
        int users = rows.indexOf(app.getString(R.string.aq)), systems = rows.indexOf(app.getString(R.string.ap));
        assertEquals(rows.toString(), 0, users);
        assertTrue(rows.toString(), users < rows.indexOf("Game") && rows.indexOf("Game") < systems);
        // Camera, the only system app, must be the last row, after the system header.
        assertEquals(rows.toString(), titles.length - 1, rows.indexOf("Camera"));

        toggle(row(list, "Camera")).performClick();
        // Switching Camera on in this mode writes only to the process set.
        assertEquals(Collections.singleton("com.vendor.camera"), prefs.getStringSet("ignore_list_process", null));
        assertTrue(load("com.vendor.camera").isProcessSwitchOn());
    }

    private ViewGroup open(int type, Class<?> adapter) throws InterruptedException {
        // The type extra decides which list and which preference set the screen edits.
        Intent intent = new Intent(app, IgnoreListActivity.class).putExtra("type", type);
        return BatterySaverTest.awaitRows(Robolectric.buildActivity(IgnoreListActivity.class, intent).setup().get(), adapter);
    }

    private static View row(ViewGroup list, String title) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.ei)).getText().toString()))
                return list.getChildAt(i);
        // Fails with the missing title rather than returning null.
        throw new AssertionError(title);
    }

    private static SwitchCompat toggle(View row) {
        return (SwitchCompat) row.findViewById(R.id.ej);
    }

    /** The AppInfo a fresh PackageSizeLoader gives for the package. */
    private AppInfo load(String packageName) throws InterruptedException {
        final AppInfo[] found = new AppInfo[1];
        PackageSizeLoader loader = new PackageSizeLoader(app, new PackageSizeLoader.SizeCallback() {
            @Override
            public void onLoadFinished(List<AppInfo> result, Object... param) {
                // If a package appears twice, the last AppInfo for it is kept.
                for (AppInfo info : result)
                    if (info.getPackageName().equals(packageName)) found[0] = info;
            }

            @Override
            public void onLoadStart() {
            }
        });
        loader.setFilterSystemApps(true);
        loader.startLoading();
        // Polls up to 100 times, 20 ms apart, idling the main looper so a callback posted there
        // can run. It gives up with null, which makes the caller's next call fail.
        for (int i = 0; i < 100 && found[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return found[0];
    }
}
