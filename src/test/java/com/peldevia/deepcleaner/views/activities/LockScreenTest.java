/*
 * Drives the lock screen end to end. A screen-off broadcast starts ScreenLockActivity, and battery
 * broadcasts feed its full-charge estimate. The default SharedPreferences do two jobs: they hold
 * the switches that allow the screen to open, and they store the charge measurement the assertions
 * read back. lockScreen and battery idle the main looper after each broadcast so that the
 * receivers have run before anything is checked. text finds labels by their leading words. The
 * last two tests exercise PrefDelegate directly, passing the activity's first property delegate as
 * the property argument.
 */
package com.peldevia.deepcleaner.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.peldevia.deepcleaner.delegates.PrefDelegate;
import com.qisike.cleanpro.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The activity and its receivers read this same preferences file, so writes here change their
     * behaviour and reads here see their state.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Turns the feature on, then fires a screen-off broadcast and builds the activity from the
     * intent that broadcast started. The preference is committed first so that the receiver sees
     * it when the broadcast is handled.
     */
    private ScreenLockActivity lockScreen() {
        prefs.edit().putBoolean("enable", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ScreenLockActivity.class, started).setup().get();
    }

    /**
     * Status 2 and 3 are the BatteryManager values for charging and discharging, and level is the
     * percentage shown on screen.
     */
    private void battery(int level, int status) {
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("status", status));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first TextView whose text starts with prefix, or null. A
     * missing label therefore shows up as a NullPointerException in the caller.
     */
    private static TextView text(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix))
            return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void screenOffOpensLockScreenThatMeasuresCharging() {
        ScreenLockActivity activity = lockScreen();
        View root = activity.findViewById(android.R.id.content);
        battery(80, 2);
        assertTrue(text(root, "80%").isShown());
        // first reading: the default 100 s per percent, 20 % left
        assertEquals("Full charge in 00:33", text(root, "Full charge").getText().toString());
        // lastChargeTime is in milliseconds. Moving it back 90 000 ms makes the next one-percent
        // step look 90 s long, so perChargeTime becomes 90.
        prefs.edit().putLong("lastChargeTime", prefs.getLong("lastChargeTime", 0) - 90_000).commit();
        battery(81, 2);
        assertEquals(90L, prefs.getLong("perChargeTime", 0));
        TextView remain = text(root, "Full charge");
        // 19 % left at 90 s each is 1710 s, or 28 min 30 s, shown in hours and minutes as 00:28.
        assertEquals("Full charge in 00:28", remain.getText().toString());
        // Leaving the charging status hides the estimate and zeroes both stored measurement
        // values.
        battery(81, 3);
        assertFalse(remain.isShown());
        assertEquals(0L, prefs.getLong("lastChargeTime", -1));
        assertEquals(0, prefs.getInt("lastChargeBattery", -1));
        // Back is swallowed, so the lock screen does not finish.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lockScreenStaysClosedWhenEitherPreferenceIsOff() {
        // No activity may start for either screen-off broadcast while smart lock is off.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        prefs.edit().putBoolean("enable", true).putBoolean("config_smart_lock", false).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void stepOtherThanOnePercentKeepsTheMeasurementAndRestartsIt() {
        ScreenLockActivity activity = lockScreen();
        battery(80, 2);
        // The first charging reading stores its level as the start of a measurement.
        assertEquals(80, prefs.getInt("lastChargeBattery", 0));
        // Advances the clock 90 s, so the stored start time is 90 s old at the next reading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        // A two-percent jump is not timed, so perChargeTime keeps its 100 s. With 18 % left, 18 ×
        // 100 s = 1800 s gives 00:30.
        battery(82, 2);
        assertEquals(100L, prefs.getLong("perChargeTime", 100));
        assertEquals("Full charge in 00:30", text(activity.findViewById(android.R.id.content), "Full").getText().toString());
        // The 82 % reading restarted the measurement, so pulling its start time back 60 s and
        // rising one percent yields 60.
        prefs.edit().putLong("lastChargeTime", prefs.getLong("lastChargeTime", 0) - 60_000).commit();
        battery(83, 2);
        assertEquals(60L, prefs.getLong("perChargeTime", 0));
    }

    @Test
    public void overflowBannerTurnsSmartLockOff() {
        // View id 1 is assigned in code. Clicking its first child opens a popup menu; after the
        // first item is picked, clicking ff must turn smart lock off and close the screen.
        ScreenLockActivity activity = lockScreen();
        ((ViewGroup) activity.findViewById(1)).getChildAt(0).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        activity.findViewById(R.id.ff).performClick();
        assertFalse(prefs.getBoolean("config_smart_lock", true));
        assertTrue(activity.isFinishing());
    }

    /** Drags right to toX and lets go; then runs the draw pass (Robolectric draws no frames) that scrolls on. */
    private static void drag(View swipe, int toX) {
        // Touches two pixels above the bottom edge. The down event lands at x = 1, and moves
        // follow in 20 px steps up to toX.
        int y = swipe.getHeight() - 2;
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        for (int x = 20; x <= toX; x += 20)
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, y, 0));
        // One second of clock lets the scroller settle before the draw pass reads its position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        swipe.computeScroll();
    }

    @Test
    public void dragPastHalfTheWidthFinishes() {
        ScreenLockActivity activity = lockScreen();
        View swipe = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        drag(swipe, 140); // under half of 320 px: slides back
        assertEquals(0, swipe.getScrollX());
        assertFalse(activity.isFinishing());
        // 200 px passes the halfway mark, so the page scrolls off and the activity finishes.
        drag(swipe, 200);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void delegateReadsAndWritesEachSupportedType() {
        // One pair of default and new value for each supported type: String, Integer, Boolean,
        // Long and Float.
        Object[][] values = {{"a", "b"}, {1, 2}, {true, false}, {1L, 2L}, {1f, 2f}};
        for (Object[] pair : values) {
            // The key carries the value's class name, so each type gets its own preference and a
            // value stored for another type is never read back.
            PrefDelegate<Object> delegate = new PrefDelegate<>(app, "key" + pair[0].getClass().getSimpleName(), pair[0]);
            // The first read returns the default; after setValue the next read returns the new
            // value.
            assertEquals(pair[0], delegate.getValue(null, ScreenLockActivity.propertyDelegates[0]));
            delegate.setValue(null, ScreenLockActivity.propertyDelegates[0], pair[1]);
            assertEquals(pair[1], delegate.getValue(null, ScreenLockActivity.propertyDelegates[0]));
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void delegateRejectsAnUnsupportedType() {
        // A Double default is not a supported type, so the first read throws.
        new PrefDelegate<Object>(app, "d", 1.0).getValue(null, ScreenLockActivity.propertyDelegates[0]);
    }
}
