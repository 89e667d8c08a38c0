/*
 * Robolectric tests that an ad view shows its loaded ad in a result slot and in the overlay that
 * OverlayDialogs adds to the window manager. They also check that clicking the ad removes that
 * overlay. Both tests reach the ad through loadedAd, which relies on the view nesting its comment
 * gives.
 */
package com.peldevia.deepcleaner.views.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.peldevia.deepcleaner.util.OverlayDialogs;
import com.qisike.cleanpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class AdSlotTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The slot's ad: AdView/MobAdOnlyView > MobAdView > the loaded ad view > its content. */
    private static ViewGroup loadedAd(ViewGroup slot) {
        return (ViewGroup) ((ViewGroup) slot.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void resultSlotShowsItsLoadedAd() {
        // A mob id is set before loadAd; the loaded ad nested in the slot is then expected
        // visible.
        MobAdOnlyView slot = new MobAdOnlyView(app, null, 0, 6, null);
        slot.setMobId("unit");
        slot.loadAd();
        assertEquals(View.VISIBLE, loadedAd(slot).getVisibility());
    }

    @Test
    public void adClickInTheOverlayClosesIt() {
        OverlayDialogs.showAdOverlay(app);
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // The overlay is taken to be the view added to the window manager last.
        View overlay = windows.getViews().get(windows.getViews().size() - 1);
        ViewGroup ad = loadedAd(overlay.findViewById(R.id.e2));
        assertEquals(View.VISIBLE, ad.getVisibility());
        // Clicking the ad's first child must remove the overlay view from the window manager.
        ad.getChildAt(0).performClick();
        assertFalse(windows.getViews().contains(overlay));
    }
}
