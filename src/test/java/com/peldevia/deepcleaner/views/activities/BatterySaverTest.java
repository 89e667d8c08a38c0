/*
 * Tests BatterySaveActivity and holds helpers that other activity tests share. install registers a
 * fake package with a size and a fixed update time, awaitRows polls until a background loader
 * fills a RecyclerView, and find searches a view tree depth-first. start sends a sticky battery
 * broadcast before building the activity. The first test checks which apps are counted, the time
 * estimate, and that the button empties the grid. The second changes the level and the brightness.
 */
package com.peldevia.deepcleaner.views.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.peldevia.deepcleaner.views.adapters.ThumbnailAdapter;
import com.qisike.cleanpro.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatterySaverTest {

    @Test
    public void listsAppsEstimatesTimeAndEmptiesTheGrid() throws Exception {
        install("com.example.game", "Game", 0, 1024);
        install("com.vendor.camera", "Camera", ApplicationInfo.FLAG_SYSTEM, 1024);
        install("com.android.settings", "Settings", ApplicationInfo.FLAG_SYSTEM, 1024);
        install("com.android.beta", "Beta", 0, 1024);
        // No brightness setting here: the estimate falls back to 255.
        Activity activity = start(80);
        ViewGroup grid = awaitRows(activity, ThumbnailAdapter.class);
        View root = activity.getWindow().getDecorView();
        // Kept by package prefix, not by FLAG_SYSTEM: this app, the game and the vendor camera.
        assertEquals(3, grid.getChildCount());
        assertNotNull(find(root, TextView.class, "3 apps are using battery power"));
        // 80% at 255 gives 80 * (255 - 163) * 3600 * 48 / 100 ms = 3 h 31.97 min.
        assertNotNull(find(root, TextView.class, "Extra battery life: 03 h 31 mins"));

        // After the d2 button is pressed, the main looper clock is moved on 3 s so the delayed
        // work of clearing the grid runs.
        find(root, Button.class, activity.getString(R.string.d2)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, grid.getChildCount());
        // With the grid empty, the b6 text becomes visible and the estimate stays on screen.
        assertTrue(find(root, TextView.class, activity.getString(R.string.b6)).isShown());
        assertTrue(find(root, TextView.class, "Extra battery life: 03 h 31 mins").isShown());
    }

    @Test
    public void estimateFollowsLevelAndBrightness() throws Exception {
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "screen_brightness", 100);
        // 50% at 100: 50 * (100 - 40) * 3600 * 48 / 100 ms = 1 h 26.4 min.
        Activity activity = start(50);
        awaitRows(activity, ThumbnailAdapter.class);
        assertNotNull(find(activity.getWindow().getDecorView(), TextView.class, "Extra battery life: 01 h 26 mins"));
    }

    private static Activity start(int level) {
        // The broadcast is sticky, so the activity can read the level when it is created later.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level));
        return Robolectric.buildActivity(BatterySaveActivity.class).setup().get();
    }

    /** Waits for PackageSizeLoader's thread and returns the list showing the given adapter. */
    static ViewGroup awaitRows(Activity activity, Class<?> adapter) throws InterruptedException {
        // Makes up to 100 tries 20 ms apart, about 2 s in all, before failing. Each try idles
        // first so results posted by the loader land. The adapter type check stops a list holding
        // some other adapter from counting.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class, null);
            if (list != null && adapter.isInstance(list.getAdapter()) && list.getChildCount() > 0)
                return list;
            Thread.sleep(20);
        }
        throw new AssertionError("no rows");
    }

    /** The first view of the type, with the text when one is given. */
    static <T extends View> T find(View v, Class<T> type, String text) {
        // When text is given, the view is cast to TextView, so text may only be used with TextView
        // types such as Button.
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString())))
            return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Children are searched in order and the first match returned, so a match found
                // earlier in the tree wins.
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        return null;
    }

    static void install(String name, String label, int flags, long size) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        // 129,600,000 ms is 36 h after the epoch, which AppManagerTest reads back as a date.
        info.lastUpdateTime = 129_600_000L;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.nonLocalizedLabel = label;
        // FLAG_INSTALLED is always added, so the package counts as installed whatever flags the
        // caller passes.
        info.applicationInfo.flags = flags | ApplicationInfo.FLAG_INSTALLED;
        PackageStats stats = new PackageStats(name);
        // The size goes into codeSize, which AppManagerTest sees as the listed size.
        stats.codeSize = size;
        shadowOf(app.getPackageManager()).addPackage(info, stats);
    }
}
