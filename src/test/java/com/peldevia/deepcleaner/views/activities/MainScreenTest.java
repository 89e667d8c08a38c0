/*
 * Checks the main screen's readings and navigation. Device state is faked before the activity is
 * built: ActivityManager memory info, StatFs blocks for the data directory, and ShadowShell's
 * canned output for every ShellExecutor command. Broadcasts then stand in for the battery,
 * network-speed and CPU-temperature sources. The private mainLayout field is read by reflection so
 * assertions can reach its labels. The last two tests start the traffic service from the intent
 * the activity sent and call CpuTimeReader directly, both driven by the same shell result.
 */
package com.peldevia.deepcleaner.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.peldevia.deepcleaner.power.TrafficNetworkService;
import com.peldevia.deepcleaner.util.CpuTimeReader;
import com.peldevia.deepcleaner.util.ShellExecutor;
import com.peldevia.deepcleaner.views.deepboost.MainLayout;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/**
 * Listing the util package as instrumented is what lets the ShellExecutor shadow replace
 * execCommand for code in that package.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainScreenTest.ShadowShell.class, instrumentedPackages = "com.peldevia.deepcleaner.util")
public class MainScreenTest {

    /** The CPU temperature read the traffic service's shell command gives. */
    @Implements(ShellExecutor.class)
    public static class ShadowShell {
        /**
         * Returned for every command whatever its arguments. A test sets it before the code under
         * test runs the shell.
         */
        static ShellExecutor.ShellResult result;

        @Implementation
        protected static ShellExecutor.ShellResult execCommand(String command, boolean isRoot, boolean needFeed) {
            return result;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private MainLayout layout;

    /**
     * Memory is set before setup because the activity reads it while being created.
     */
    private void start(long totalMem, long availMem) throws Exception {
        setMemory(totalMem, availMem);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Reflection reaches the private layout field, whose getters expose each reading label.
        java.lang.reflect.Field field = MainActivity.class.getDeclaredField("mainLayout");
        field.setAccessible(true);
        layout = (MainLayout) field.get(activity);
    }

    private void setMemory(long totalMem, long availMem) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = totalMem;
        memory.availMem = availMem;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the first view carrying this text and returns the activity that click started, or
     * null if it started none.
     */
    private Intent click(String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void readingsShowDeviceValuesAndTopRowRefreshes() throws Exception {
        // Total, free and available block counts of 1024, 512 and 256. At the 4096-byte blocks
        // implied by the trailing note, 256 available of 1024 is 1 MB of 4 MB, shown as 3.0 MB
        // used of 4.0 MB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 512, 256); // 4 MB, 1 MB free
        start(4000, 1000);
        // Shown as the used share: (4000 − 1000) / 4000 = 75 %.
        assertEquals("75%", layout.getFreeMemory().getText().toString());
        assertEquals("3.0 MB / 4.0 MB", layout.getDisk().getText().toString());

        // The battery extra is in tenths of a degree, so 312 becomes 31℃.
        send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 312));
        send(new Intent("action.traffic.network.SPEED").putExtra("Rx", "1.5Kb/S").putExtra("Tx", "0.6Kb/S"));
        send(new Intent("action.cpu.TEMPERATURE").putExtra("cputemp", 52));
        assertEquals("31℃", layout.getBatteryTemp().getText().toString());
        assertEquals("1.5Kb/S", layout.getNetDown().getText().toString());
        assertEquals("0.6Kb/S", layout.getNetUp().getText().toString());
        assertEquals("52℃", layout.getCpuTemp().getText().toString());

        setMemory(4000, 2000);
        // Clicking view id 1 rereads memory: (4000 − 2000) / 4000 = 50 %.
        activity.findViewById(1).performClick();
        assertEquals("50%", layout.getFreeMemory().getText().toString());
    }

    @Test
    public void missingReadingsShowZero() throws Exception {
        // With zero total memory, and a battery broadcast lacking its temperature extra, both
        // labels fall back to zero rather than failing.
        start(0, 0);
        assertEquals("0%", layout.getFreeMemory().getText().toString());
        send(new Intent(Intent.ACTION_BATTERY_CHANGED));
        assertEquals("0℃", layout.getBatteryTemp().getText().toString());
    }

    @Test
    public void tilesAndDrawerRowsStartWhatTheyName() throws Exception {
        start(4000, 1000);
        assertEquals(JunkCleanActivity.class.getName(), click("Junk Clean").getComponent().getClassName());
        assertEquals(MemoryCleanActivity.class.getName(), click("Memory Boost").getComponent().getClassName());
        assertEquals(BatterySaveActivity.class.getName(), click("Battery Saver").getComponent().getClassName());
        assertEquals(AppManagerActivity.class.getName(), click("App Manager").getComponent().getClassName());

        // This row starts no activity; it broadcasts the launcher's install-shortcut action and
        // shows a toast.
        click("Boost shortcut");
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())));
        assertEquals("Shortcut created", ShadowToast.getTextOfLatestToast());
        Intent share = click("Share");
        // Share starts a chooser, and the intent it wraps carries the app name as its text.
        assertEquals("Deep Cleaner", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("https://play.google.com/store/apps/details?id=com.qisike.cleanpro", click("Rate us").getDataString());
        // Feedback needs an activity that answers SENDTO with a mailto scheme. Registering one
        // lets the click start it, so its extras can be read.
        ComponentName mail = new ComponentName("mail.app", "mail.app.Compose");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, mailto);
        assertEquals("feedback@example.com", click("Feedback").getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(SettingsActivity.class.getName(), click("Settings").getComponent().getClassName());
    }

    @Test
    public void trafficServiceStartsAndAShortShellReadSendsFortiesTemperature() throws Exception {
        // From here every shell command returns exit code 0 with the output "4".
        ShadowShell.result = new ShellExecutor.ShellResult(0, "4", "");
        start(4000, 1000);
        Intent service;
        // The activity may start several services, so this skips ahead to the traffic service's
        // intent.
        do {
            service = shadowOf(app).getNextStartedService();
        } while (!TrafficNetworkService.class.getName().equals(service.getComponent().getClassName()));
        ServiceController<TrafficNetworkService> controller = Robolectric.buildService(TrafficNetworkService.class, service).create();
        // Polls up to 50 times at 100 ms intervals, stopping as soon as the CPU label has text.
        for (int i = 0; i < 50 && layout.getCpuTemp().length() == 0; i++) { // the monitor's first tick comes after 1 s
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        controller.destroy();
        // With no measured traffic, the download label reads 0B/S.
        assertEquals("0B/S", layout.getNetDown().getText().toString());
        int cpu = Integer.parseInt(layout.getCpuTemp().getText().toString().replace("℃", ""));
        // The test only pins the shown value to 40–49, derived from the shell output "4".
        assertTrue(cpu >= 40 && cpu <= 49);
    }

    @Test
    public void cpuTimeIsReadForThePidInTheSecondFieldOfPs() {
        // A ps-style line whose second field is this JVM's own pid, so a real CPU time exists to
        // be read.
        ShadowShell.result = new ShellExecutor.ShellResult(0, "u0_a100   " + ProcessHandle.current().pid() + "  1 S com.example", "");
        assertTrue(CpuTimeReader.getCpuTimeByName("com.example") > 0);
        // A line with no second field gives no pid, and the reader returns 0.
        ShadowShell.result = new ShellExecutor.ShellResult(0, "u0_a100", "");
        assertEquals(0, CpuTimeReader.getCpuTimeByName("com.example"));
    }
}
