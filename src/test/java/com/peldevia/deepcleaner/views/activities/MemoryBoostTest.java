/*
 * Runs the memory boost flow against ShadowProcessMemory. runApps fakes three running apps with
 * their sizes, scan waits for the scan to fill the RecyclerView, and boost presses the screen's
 * HighLightButton. Assertions compare three things: each row's name, size and check state, the
 * packages the shadow recorded as killed, and the freed total shown afterwards.
 */
package com.peldevia.deepcleaner.views.activities;

import static com.peldevia.deepcleaner.views.activities.JunkCleanTest.find;
import static com.peldevia.deepcleaner.views.activities.ShadowProcessMemory.killed;
import static com.peldevia.deepcleaner.views.activities.ShadowProcessMemory.runApps;
import static com.peldevia.deepcleaner.views.activities.ShadowProcessMemory.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.peldevia.uikit.widgets.HighLightButton;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowProcessMemory.class)
public class MemoryBoostTest {

    private MemoryCleanActivity activity;
    private RecyclerView list;

    /**
     * Waits until each of the three faked apps has a row.
     */
    private void scan(MemoryCleanActivity started) throws Exception {
        activity = started;
        list = MemoryCleanActivity.getCleanUI(activity).getRecycler();
        waitFor(() -> list.getChildCount() == 3);
    }

    /** Each row as "name size checked". */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children 1, 2 and 3 of each row are the name, the size and the check box.
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            rows.add(((TextView) row.getChildAt(1)).getText() + " " + ((TextView) row.getChildAt(2)).getText()
                    + " " + ((CheckBox) row.getChildAt(3)).isChecked());
        }
        return rows;
    }

    private void boost() {
        find(activity.getWindow().getDecorView(), HighLightButton.class).get(0).performClick();
    }

    @Test
    public void tileScanUncheckOneBoostKillsTheCheckedAndShowsTheirSum() throws Exception {
        // Sizes are in KB, so 30720, 20480 and 10240 KB show as 30.0, 20.0 and 10.0 MB.
        runApps(30 * 1024, 20 * 1024, 10 * 1024);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // View id 3 on the main screen is the tile that starts MemoryCleanActivity.
        main.findViewById(3).performClick();
        scan(Robolectric.buildActivity(MemoryCleanActivity.class, shadowOf(main).getNextStartedActivity()).setup().get());
        assertEquals(Arrays.asList("com.a 30.0 MB true", "com.b 20.0 MB true", "com.c 10.0 MB true"), rows());

        ((ViewGroup) list.getChildAt(2)).getChildAt(3).performClick();
        // Unchecks com.c's row; back is still refused because no boost has finished yet.
        assertFalse(activity.isBackAllowed());
        boost();
        View screen = activity.getWindow().getDecorView();
        // Only the two checked apps are cleaned: 30.0 + 20.0 = 50.0 MB.
        waitFor(() -> find(screen, TextView.class).stream().anyMatch(t -> t.getText().toString().equals("Cleaned 50.0 MB")));

        assertEquals(Arrays.asList("com.a", "com.b"), killed);
        // Rows of killed apps disappear, and the unchecked one remains.
        assertEquals(Arrays.asList("com.c 10.0 MB false"), rows());
        assertTrue(find(screen, TextView.class).stream().anyMatch(t -> t.getText().toString().equals("50.0 MB")));
        // Three seconds after the result, back is allowed again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.isBackAllowed());
    }

    @Test
    public void selectAllOnChecksEveryRowAndOffKillsNothingAndFinishes() throws Exception {
        runApps(30 * 1024, 20 * 1024, 10 * 1024);
        scan(Robolectric.buildActivity(MemoryCleanActivity.class).setup().get());
        CheckBox all = MemoryCleanActivity.getCleanUI(activity).getCheckbox();

        // The select-all box starts on, so the first click unchecks every row and the second
        // checks them all.
        all.performClick();
        assertEquals(Arrays.asList("com.a 30.0 MB false", "com.b 20.0 MB false", "com.c 10.0 MB false"), rows());
        all.performClick();
        assertEquals(Arrays.asList("com.a 30.0 MB true", "com.b 20.0 MB true", "com.c 10.0 MB true"), rows());

        // With nothing checked, the boost kills nothing, keeps all three rows and reports 0 B.
        all.performClick();
        boost();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, killed.size());
        assertEquals(3, list.getChildCount());
        assertTrue(find(activity.getWindow().getDecorView(), TextView.class).stream().anyMatch(t -> t.getText().toString().equals("Cleaned 0 B")));
        assertTrue(activity.isBackAllowed());
    }
}
