/*
 * Robolectric tests of the foreground notification that ToolbarService shows, run in native
 * graphics mode so the level picture has real pixels. start writes the two preference switches and
 * builds the service from the start request already queued at application start-up. It then sends
 * a battery broadcast of 80% at 315 tenths of a degree. The first test inflates the notification,
 * checks its texts, picture colour and button targets, and then sends the change-toolbar
 * broadcast, which must take the notification down. The other tests cover the two switches and the
 * colour thresholds of LevelBitmaps.
 */
package com.peldevia.deepcleaner.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldevia.deepcleaner.util.LevelBitmaps;
import com.peldevia.deepcleaner.views.activities.JunkCleanActivity;
import com.peldevia.deepcleaner.views.activities.MemoryCleanActivity;
import com.qisike.cleanpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolbarNotificationTest {
    /**
     * The colour expected for a high battery level, in the notification and in the threshold test.
     */
    private static final int GREEN = Color.parseColor("#02A38E");
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void batteryBroadcastShowsTheToolbarAndChangeRemovesIt() {
        ToolbarService service = start(true, true);
        // Applying the RemoteViews into a real FrameLayout parent gives an ordinary view tree, so
        // findViewById and performClick work on it.
        View toolbar = shadowOf(service).getLastForegroundNotification().contentView.apply(app, new FrameLayout(app));
        assertEquals("80%", text(toolbar, R.id.f_));
        // 315 tenths is 31.5 degrees, and it is shown as 31℃ with the fraction dropped.
        assertEquals("31℃", text(toolbar, R.id.fb));
        Bitmap level = ((BitmapDrawable) ((ImageView) toolbar.findViewById(R.id.f9)).getDrawable()).getBitmap();
        // Samples the bottom row at the centre, which lies inside the fill; at 80% that pixel must
        // be in the green band.
        assertColor(GREEN, level.getPixel(level.getWidth() / 2, level.getHeight() - 1));

        // Clicking the inflated buttons fires their intents, which appear in order as started
        // activities.
        toolbar.findViewById(R.id.fd).performClick();
        assertEquals(MemoryCleanActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        toolbar.findViewById(R.id.fc).performClick();
        assertEquals(JunkCleanActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The change-toolbar broadcast must both stop the foreground state and remove the
        // notification.
        app.sendBroadcast(new Intent("action.deepclean.CHANGE_TOOLBAR"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isForegroundStopped());
        assertTrue(shadowOf(service).getNotificationShouldRemoved());
    }

    @Test
    public void nothingShownUnlessEnableAndToolbarAreOn() {
        // peekNextStartedService leaves the request queued, so both calls to start build from the
        // same intent.
        assertNull(shadowOf(start(false, true)).getLastForegroundNotification());
        assertNull(shadowOf(start(true, false)).getLastForegroundNotification());
    }

    @Test
    public void pictureColourFollowsTheLevel() {
        // The levels sit on both sides of two thresholds: 0.2 is red and 0.21 yellow, 0.6 is still
        // yellow and 0.61 green, so each boundary value takes the lower colour.
        float[] levels = {0.2f, 0.21f, 0.6f, 0.61f};
        int[] colours = {Color.RED, Color.YELLOW, Color.YELLOW, GREEN};
        for (int i = 0; i < levels.length; i++) {
            Bitmap picture = LevelBitmaps.Companion.createLevelBitmap(10, 20, levels[i]);
            // In a 10 by 20 picture, (5, 19) is the bottom-centre pixel.
            assertColor(colours[i], picture.getPixel(5, 19));
        }
    }

    /** Starts the service as App does, with the two switches, and sends 80% at 315 tenths. */
    private ToolbarService start(boolean enable, boolean toolbar) {
        // commit writes synchronously, so the service sees both switches when it is created.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("enable", enable).putBoolean("toolbar", toolbar).commit();
        Intent started = shadowOf(app).peekNextStartedService();
        assertEquals(ToolbarService.class.getName(), started.getComponent().getClassName());
        // startCommand gets flags 0 and start id 1.
        ToolbarService service = Robolectric.buildService(ToolbarService.class, started).create().startCommand(0, 1).get();
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("temperature", 315));
        // Idling delivers the battery broadcast to the receiver the service registered.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The picture is RGB_565, so each channel may lose its low bits. */
    private static void assertColor(int expected, int actual) {
        String message = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        // RGB_565 keeps 5 bits for red and blue, so up to 3 low bits are lost and the error can
        // reach 7. The bound of 8 per channel allows exactly that.
        assertTrue(message, Math.abs(Color.red(expected) - Color.red(actual)) < 8
                && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }
}
