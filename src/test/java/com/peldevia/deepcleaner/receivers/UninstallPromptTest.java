/*
 * Checks the overlay that appears when an app is removed. install from JunkCleanTest registers a
 * package with a name and a cache size. remove delivers the removal broadcast to the manifest's
 * receiver by hand and returns the single overlay window it adds. clean clicks the overlay's view
 * and waits for the toast. The tests cover the reported size and the ResultActivity that opens, a
 * zero size that gives a random amount in KB, an update that shows nothing, and an unknown package
 * named by its last part.
 */
package com.peldevia.deepcleaner.receivers;

import static com.peldevia.deepcleaner.views.activities.JunkCleanTest.find;
import static com.peldevia.deepcleaner.views.activities.JunkCleanTest.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.peldevia.deepcleaner.views.activities.ResultActivity;
import com.qisike.cleanpro.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class UninstallPromptTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Views added straight to the window manager are the overlays, counted here instead of
     * activity windows.
     */
    private List<View> overlays() {
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return windows.getViews();
    }

    /**
     * Delivers the removal broadcast to the receiver the manifest names for it, as the system does
     * (Robolectric registers manifest receivers by action only, so sendBroadcast drops the
     * "package:" data intent), and returns the overlay it shows.
     */
    private View remove(String pkg) throws Exception {
        Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg));
        List<ResolveInfo> found = app.getPackageManager().queryBroadcastReceivers(removed, 0);
        // Exactly one manifest receiver must take the removal intent.
        assertEquals(1, found.size());
        ((BroadcastReceiver) Class.forName(found.get(0).activityInfo.name).newInstance()).onReceive(app, removed);
        // Runs what the receiver posted to the main looper, so the overlay has been added before
        // the windows are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, overlays().size());
        return overlays().get(0);
    }

    /** Taps the overlay's clean button and waits for the toast. */
    private String clean(View overlay) throws InterruptedException {
        overlay.findViewById(R.id.da).performClick();
        // The click removes the overlay straight away, before any toast appears.
        assertTrue(overlays().isEmpty());
        // Polls up to 100 times, 20 ms apart, for about two seconds in all, idling the main looper
        // each time so a toast posted to it gets shown; null is returned if no toast comes.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void removalShowsThePromptAndCleaningReportsTheAppsCache() throws Exception {
        // 3 * 1024 * 1024 = 3,145,728 bytes, which the toast reports as "3.0 MB".
        install("com.example.gone", "Gone App", 3 * 1024 * 1024);
        View overlay = remove("com.example.gone");
        assertEquals("Gone App was uninstalled, but its leftover files still take up space.",
                ((TextView) overlay.findViewById(R.id.d_)).getText().toString());

        assertEquals("Cleaned 3.0 MB of leftover files", clean(overlay));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("AD_CONTENT", -1));
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        assertTrue(find(result.getWindow().getDecorView(), TextView.class).stream()
                .anyMatch(t -> t.getText().toString().equals("Cleaned 3.0 MB of leftover files")));
    }

    @Test
    public void aZeroSizeReportsARandomSizeBetween10And200Kb() throws Exception {
        install("com.example.empty", "Empty", 0);
        String toast = clean(remove("com.example.empty"));
        assertNotNull(toast);
        // The replacement keeps only the number, so "Cleaned 57.3 KB of leftover files" gives
        // 57.3; a toast worded any other way leaves text that parseFloat rejects.
        float kb = Float.parseFloat(toast.replaceAll("Cleaned ([0-9.]+) KB of leftover files", "$1"));
        assertTrue(toast, kb >= 10 && kb <= 200);
    }

    @Test
    public void anUpdateIsNotPromptedAndAGoneAppIsNamedByTheLastPartOfItsPackage() throws Exception {
        // EXTRA_REPLACING marks the removal as part of an update, so the receiver shows no
        // overlay.
        new PackageStatusReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED,
                Uri.parse("package:com.example.vanished")).putExtra(Intent.EXTRA_REPLACING, true));
        assertTrue(overlays().isEmpty());
        View overlay = remove("com.example.vanished");
        // No app was installed under this package, so the prompt names it by the part after the
        // last dot, "vanished".
        assertTrue(((TextView) overlay.findViewById(R.id.d_)).getText().toString().startsWith("vanished was uninstalled"));
        // The overlay's other button closes it as well.
        overlay.findViewById(R.id.db).performClick();
        assertTrue(overlays().isEmpty());
    }
}
