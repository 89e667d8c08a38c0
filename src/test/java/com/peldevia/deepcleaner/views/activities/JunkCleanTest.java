/*
 * Tests junk cleaning. install registers packages with only a cache size. From MainActivity, the
 * view with id 2 starts JunkCleanActivity, which lists every app with cache, all checked.
 * Unchecking one row and pressing clean must send the sum of the rest to ResultActivity, which
 * shows it once. The second test shows that apps with zero cache or in "ignore_list_junk" are left
 * out. find, which DeepBoostTest also uses, collects every view of a type in depth-first order.
 */
package com.peldevia.deepcleaner.views.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.peldevia.uikit.widgets.HighLightButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {

    /**
     * Sets only cacheSize, with no update time and no extra flags, so code size stays 0.
     */
    public static void install(String pkg, String label, long cacheSize) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
        PackageStats stats = new PackageStats(pkg);
        stats.cacheSize = cacheSize;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage(info, stats);
    }

    /**
     * Visits the root before its children, so index 0 is the outermost match and later ones follow
     * tree order.
     */
    public static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root))
            found.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
        return found;
    }

    private static JunkCleanActivity scan(Intent intent) {
        JunkCleanActivity activity = Robolectric.buildActivity(JunkCleanActivity.class, intent).setup().get();
        // The rows are read right after this idle, with no polling, so the scan results must be
        // posted to the main looper by then.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Each row as "name size checked". */
    private static List<String> rows(JunkCleanActivity activity) {
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class).get(0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<TextView> texts = find(list.getChildAt(i), TextView.class);
            // The first TextView is taken as the name and the second as the size, with the first
            // CheckBox as the row's state.
            rows.add(texts.get(0).getText() + " " + texts.get(1).getText() + " "
                    + find(list.getChildAt(i), CheckBox.class).get(0).isChecked());
        }
        return rows;
    }

    @Test
    public void tileListsCachesAndCleaningTheCheckedReportsTheirSum() {
        install("com.one", "One", 1024 * 1024);
        install("com.two", "Two", 2 * 1024 * 1024);
        install("com.three", "Three", 4 * 1024 * 1024);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the view with id 2 must start the scan, and that intent is passed to scan.
        main.findViewById(2).performClick();
        JunkCleanActivity activity = scan(shadowOf(main).getNextStartedActivity());
        // Rows keep install order, with 1, 2 and 4 MB of cache, and all start checked.
        assertEquals(Arrays.asList("One 1.0 MB true", "Two 2.0 MB true", "Three 4.0 MB true"), rows(activity));

        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class).get(0);
        // Unchecking Three removes 4 MB, leaving 1 + 2 = 3 MB to clean.
        find(list.getChildAt(2), CheckBox.class).get(0).performClick();
        find(activity.getWindow().getDecorView(), HighLightButton.class).get(0).performClick();

        Intent result = shadowOf(activity).getNextStartedActivity();
        // The default of -1 makes a missing extra fail the test.
        assertEquals(2, result.getIntExtra("AD_CONTENT", -1));
        assertEquals("Cleaned 3.0 MB of leftover files", result.getStringExtra("CLEAN_RSULT"));
        ResultActivity screen = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        // Exactly one TextView on the result screen may show the message.
        assertEquals(1, find(screen.getWindow().getDecorView(), TextView.class).stream()
                .filter(t -> t.getText().toString().equals("Cleaned 3.0 MB of leftover files")).count());
    }

    @Test
    public void ignoredAppsAndAppsWithoutCacheAreNotListed() {
        install("com.one", "One", 1024 * 1024);
        install("com.empty", "Empty", 0);
        install("com.ignored", "Ignored", 2 * 1024 * 1024);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putStringSet("ignore_list_junk", new HashSet<>(Arrays.asList("com.ignored"))).commit();
        // A null intent builds the activity with no extras.
        JunkCleanActivity activity = scan(null);
        // Empty has 0 cache and Ignored is in the junk set, so only One remains.
        assertEquals(Arrays.asList("One 1.0 MB true"), rows(activity));
    }
}
