/*
 * Drives the app like a device and leaves its state for inspection. It first links CoreService's
 * binder to binding, and applies the optional memory and battery values before any activity
 * exists. It then starts the chosen activity and follows at most five activities it starts, with
 * three seconds of looper time each. Speed and CPU broadcasts are sent once the final activity is
 * up. Last, it prints that activity's visible texts and renders its window into a 720 by 1280
 * bitmap.
 */
package com.peldevia.deepcleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldevia.deepcleaner.services.CoreService;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app on Robolectric as a device would: the application, then the launcher activity
 * (or the one -Dactivity=ClassName names), following the activities it starts. Prints the screen's
 * activity and its visible texts and writes target/screen.png. Not part of the test run:
 * mvn -B test -Dtest=Launcher [-Dactivity=com.peldevia.deepcleaner.views.activities.MainActivity]
 * Device values, each optional: -Dmemory=totalBytes,availableBytes -Dbattery=level,tenthsOfDegree
 * -Dspeed=down,up -Dcpu=degrees (the last two are sent as the traffic service's broadcasts).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void launch() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // A device starts a bound service and hands its binder to the activity that binds it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CoreService.class),
                Robolectric.buildService(CoreService.class).create().get().onBind(new Intent(app, CoreService.class)));
        // For example, "4000000000,1000000000" sets total 4,000,000,000 and available
        // 1,000,000,000 bytes, which MainActivity shows as 75%; fewer than two values throws
        // ArrayIndexOutOfBoundsException.
        String[] memory = values("memory");
        if (memory != null) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            info.totalMem = Long.parseLong(memory[0]);
            info.availMem = Long.parseLong(memory[1]);
            shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(info);
        }
        // Sent sticky before any activity exists, so a receiver registered later still gets it:
        // "80,312" gives a temperature of 312 tenths, shown by MainActivity as 31℃.
        String[] battery = values("battery");
        if (battery != null)
            app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                    .putExtra("level", Integer.parseInt(battery[0])).putExtra("temperature", Integer.parseInt(battery[1])));
        Intent intent;
        String named = System.getProperty("activity");
        // An empty property counts as absent, so the launcher activity is used.
        if (named != null && !named.isEmpty()) {
            intent = new Intent(app, Class.forName(named));
        } else {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
            intent = main.setClassName(app, info.activityInfo.name);
        }
        Activity activity = start(intent);
        // Stops when an idle period starts no activity, or starts one whose intent names no
        // component.
        for (int hop = 0; hop < 5; hop++) {
            // Three seconds covers delays such as the splash's 1.5 seconds before it starts the
            // next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null)
                break;
            activity = start(next);
        }
        // Sent after the last activity is created, so a receiver it registered in onCreate is
        // there to get them: the first value is Rx, shown as download, and the second is Tx.
        String[] speed = values("speed");
        if (speed != null)
            app.sendBroadcast(new Intent("action.traffic.network.SPEED").putExtra("Rx", speed[0]).putExtra("Tx", speed[1]));
        String[] cpu = values("cpu");
        if (cpu != null)
            app.sendBroadcast(new Intent("action.cpu.TEMPERATURE").putExtra("cputemp", Integer.parseInt(cpu[0])));
        // Delivers the queued broadcasts and lets the views update before anything is printed or
        // drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("On screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // 720 by 1280 pixels is the configured 360 by 640 dp at xhdpi, where one dp is two pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        // Creates target if it does not exist yet, so the file can be opened.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Returns null for an absent or empty property; otherwise splits on commas, so "a,b" gives
     * {"a", "b"}.
     */
    private static String[] values(String name) {
        String value = System.getProperty(name);
        return value == null || value.isEmpty() ? null : value.split(",");
    }

    private static Activity start(Intent intent) throws Exception {
        // The class comes from the intent's component, so the intent must name one.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Starting " + type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Walks depth-first in child order; a view that is not VISIBLE is skipped together with all of
     * its children, and only TextViews with non-empty text are printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
