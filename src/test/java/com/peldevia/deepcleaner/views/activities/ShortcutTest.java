/*
 * Follows the boost shortcut from creation to use. A drawer row on the main screen broadcasts an
 * install-shortcut intent, whose embedded intent is then launched as ShortCutActivity. That
 * activity kills background processes and shows an overlay through the window manager. Closing the
 * overlay must finish the activity and remove the view.
 */
package com.peldevia.deepcleaner.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.qisike.cleanpro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static ActivityManager.RunningAppProcessInfo process(String packageName) {
        return new ActivityManager.RunningAppProcessInfo(packageName, 1, new String[] {packageName});
    }

    @Test
    public void drawerRowInstallsShortcutThatBoostsAndShowsOverlay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<View> rows = new ArrayList<>();
        // Finds the drawer row by its string resource's text and clicks it.
        main.getWindow().getDecorView().findViewsWithText(rows, main.getString(R.string.cx), View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The install broadcast is the newest one sent.
        Intent install = sent.get(sent.size() - 1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
        assertEquals(app.getString(R.string.ay), install.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        assertTrue(install.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON) instanceof Bitmap);
        Intent shortcut = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        // The embedded intent must resolve to ShortCutActivity.
        assertEquals(ShortCutActivity.class.getName(),
                app.getPackageManager().resolveActivity(shortcut, 0).activityInfo.name);

        // Marks com.ignored as ignored; the process list also holds this app's own package.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putStringSet("ignore_list_process", Collections.singleton("com.ignored")).commit();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Arrays.asList(process("com.other"), process("com.ignored"), process(app.getPackageName())));
        // Makes the shortcut intent explicit so the activity can be built from it.
        ShortCutActivity boost = Robolectric.buildActivity(ShortCutActivity.class,
                new Intent(shortcut).setClassName(app, ShortCutActivity.class.getName())).setup().get();
        // the last kill: neither the ignored app nor this one
        assertEquals("com.other", shadowOf(am).getBackgroundPackage());

        View overlay = null;
        // Picks the overlay out of the window manager's added views by its e2 child.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(boost.getSystemService(Context.WINDOW_SERVICE))).getViews())
            if (view.findViewById(R.id.e2) != null) overlay = view;
        // Clicking e3 closes the overlay: the activity finishes and the view leaves the window
        // manager.
        overlay.findViewById(R.id.e3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(boost.isFinishing());
        assertFalse(((ShadowWindowManagerImpl) Shadow.extract(boost.getSystemService(Context.WINDOW_SERVICE))).getViews().contains(overlay));
    }
}
