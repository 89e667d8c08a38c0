/*
 * Checks ResultActivity, which takes a content code and a message from its intent. The code picks
 * the toolbar title and the two placement ids of its MobAdOnlyView, and the message is shown as
 * text. Back is refused until the ad becomes visible, roughly two seconds after launch.
 */
package com.peldevia.deepcleaner.views.activities;

import static com.peldevia.deepcleaner.views.activities.JunkCleanTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import com.peldevia.deepcleaner.views.widgets.MobAdOnlyView;
import com.qisike.cleanpro.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {

    private static ResultActivity show(Intent intent) {
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    /**
     * A null code leaves the AD_CONTENT extra out entirely, so the missing-extra default can be
     * tested.
     */
    private static Intent result(Integer code, String message) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class);
        if (code != null)
            intent.putExtra("AD_CONTENT", code);
        return intent.putExtra("CLEAN_RSULT", message);
    }

    private static MobAdOnlyView ad(ResultActivity activity) {
        return find(activity.getWindow().getDecorView(), MobAdOnlyView.class).get(0);
    }

    @Test
    public void showsTheMessageAndAllowsBackOnceTheAdHasSlidIn() {
        ResultActivity activity = show(result(2, "Cleaned 3.0 MB of leftover files"));
        View screen = activity.getWindow().getDecorView();
        assertEquals("Junk Clean", find(screen, Toolbar.class).get(0).getTitle().toString());
        assertTrue(find(screen, TextView.class).stream().anyMatch(t -> t.getText().toString().equals("Cleaned 3.0 MB of leftover files")));
        // The ad starts hidden.
        assertTrue(ad(activity).getVisibility() != View.VISIBLE);

        // Back before the ad shows does not finish the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Still hidden at 1.9 s and visible by 2.4 s, so the reveal falls between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertTrue(ad(activity).getVisibility() != View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, ad(activity).getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachContentCodeGivesItsTitleAndAdsAndAMissingCodeRowZero() {
        List<String> rows = new ArrayList<>();
        // Builds a fresh activity for codes 0 to 4 and for a missing code, recording the title and
        // both ids of each.
        for (Integer code : new Integer[] {0, 1, 2, 3, 4, null}) {
            ResultActivity activity = show(result(code, null));
            rows.add(find(activity.getWindow().getDecorView(), Toolbar.class).get(0).getTitle() + " "
                    + ad(activity).getFbId() + " " + ad(activity).getMobId());
        }
        // The memory row's first id comes from a string resource. Code 1 differs from it only in
        // title, and a missing code matches code 0.
        String memory = "Memory Boost " + RuntimeEnvironment.getApplication().getString(R.string.c9) + " mob_unit_memory";
        assertEquals(Arrays.asList(memory, memory.replace("Memory Boost", "Deep Boost"),
                "Junk Clean fb_placement_junk mob_unit_junk",
                "Battery Saver fb_placement_battery mob_unit_battery",
                "App Manager fb_placement_apps mob_unit_apps", memory), rows);
    }

    @Test(expected = NoSuchElementException.class)
    public void aCodeOutsideTheTableIsRefused() {
        // Code 5 lies beyond the last known code.
        show(result(5, "x"));
    }
}
