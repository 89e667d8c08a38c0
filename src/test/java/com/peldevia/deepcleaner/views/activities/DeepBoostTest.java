/*
 * Runs with ShadowProcessMemory, which supplies three running apps, records the packages stopped
 * and waits on conditions. The memory clean screen shows a "more" link once its scan ends, and
 * clicking it starts DeepBoostActivity titled with the same text. There the three apps are listed.
 * After select-all is cleared and the first and last rows are checked, the boost button must stop
 * those two, start ResultActivity with the total freed and finish.
 */
package com.peldevia.deepcleaner.views.activities;

import static com.peldevia.deepcleaner.views.activities.JunkCleanTest.find;
import static com.peldevia.deepcleaner.views.activities.ShadowProcessMemory.killed;
import static com.peldevia.deepcleaner.views.activities.ShadowProcessMemory.runApps;
import static com.peldevia.deepcleaner.views.activities.ShadowProcessMemory.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toolbar;
import android.widget.TextView;

import com.peldevia.uikit.widgets.HighLightButton;
import com.qisike.cleanpro.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowProcessMemory.class)
public class DeepBoostTest {

    @Test
    public void moreLinkListsRunningAppsStopsTheCheckedAndShowsTheResult() throws Exception {
        runApps(30 * 1024, 20 * 1024, 10 * 1024);
        MemoryCleanActivity memory = Robolectric.buildActivity(MemoryCleanActivity.class).setup().get();
        String more = memory.getString(R.string.bw);
        // The link appears only after the scan, so the test waits until it is shown with a click
        // listener.
        waitFor(() -> find(memory.getWindow().getDecorView(), TextView.class).stream()
                .anyMatch(t -> t.isShown() && t.hasOnClickListeners() && t.getText().toString().equals(more)));
        // Picks the first clickable TextView whose text matches, even if hidden copies exist.
        find(memory.getWindow().getDecorView(), TextView.class).stream()
                .filter(t -> t.hasOnClickListeners() && t.getText().toString().equals(more)).findFirst().get().performClick();
        Intent started = shadowOf(memory).getNextStartedActivity();
        assertEquals(DeepBoostActivity.class.getName(), started.getComponent().getClassName());

        DeepBoostActivity deep = Robolectric.buildActivity(DeepBoostActivity.class, started).setup().get();
        assertEquals(more, find(deep.getWindow().getDecorView(), Toolbar.class).get(0).getTitle());
        RecyclerView list = find(deep.getWindow().getDecorView(), RecyclerView.class).get(0);
        waitFor(() -> list.getChildCount() == 3);
        // select-all off, then the first and the last row checked one by one
        List<CheckBox> boxes = find(deep.getWindow().getDecorView(), CheckBox.class);
        // The select-all box is the last CheckBox in the tree, and clicking it clears every row.
        boxes.get(boxes.size() - 1).performClick();
        ((ViewGroup) list.getChildAt(0)).getChildAt(3).performClick();
        ((ViewGroup) list.getChildAt(2)).getChildAt(3).performClick();
        find(deep.getWindow().getDecorView(), HighLightButton.class).get(0).performClick();

        // Stopped packages are recorded in row order, first row then last.
        assertEquals(Arrays.asList("com.a", "com.c"), killed);
        Intent result = shadowOf(deep).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("AD_CONTENT", 0));
        // The sizes are in KB: 30720 + 10240 = 40960 KB, which reports as 40.0 MB.
        assertEquals("Cleaned 40.0 MB", result.getStringExtra("CLEAN_RSULT"));
        assertTrue(deep.isFinishing());
    }
}
