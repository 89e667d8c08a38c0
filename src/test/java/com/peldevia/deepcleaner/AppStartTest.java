/*
 * Starts the app under Robolectric and follows its launch path. The application must be App, start
 * ToolbarService first and register a ScreenLockReceiver. The launcher activity, found by
 * resolving a MAIN/LAUNCHER intent, must show the title. After 1500 ms of main-looper time it must
 * have started MainActivity and be finishing. MainActivity is then built from that exact intent
 * and must show its views.
 */
package com.peldevia.deepcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.peldevia.deepcleaner.receivers.ScreenLockReceiver;
import com.peldevia.deepcleaner.services.ToolbarService;
import com.peldevia.deepcleaner.views.activities.MainActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherActivityLeadsToMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        // getNextStartedService takes the earliest started service off the queue, so
        // ToolbarService must be the first one started.
        assertEquals(ToolbarService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver instanceof ScreenLockReceiver));

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first matching activity is taken as the launcher, as on a device with a single entry
        // point.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        Activity splash = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class),
                launch.setClassName(app, info.activityInfo.name)).setup().get();
        assertNotNull(findText(splash, "Deep Cleaner")); // SplashLayout's title

        // Robolectric's paused main looper runs delayed tasks only when its clock advances, so
        // idling 1500 ms fires the splash's postDelayed task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the splash's own intent, so MainActivity starts with exactly what the splash
        // sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(main.findViewById(100)); // MainLayout's memory reading
        assertNotNull(findText(main, "Junk Clean"));
    }

    /**
     * findViewsWithText matches any view whose text contains the string, ignoring case, and the
     * first match is returned; with no match the result is null.
     */
    static TextView findText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : (TextView) found.get(0);
    }
}
