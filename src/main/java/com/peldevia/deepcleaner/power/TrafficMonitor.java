/*
 * Samples the device's total received and sent byte counters once a second on a Timer thread and
 * turns each change since the previous sample into a speed text. Each tick puts both texts into an
 * Intent under "Rx" and "Tx", wraps it in a message with what 1 and sends it to the handler given
 * at construction. start begins or restarts sampling and stop ends it.
 */
package com.peldevia.deepcleaner.power;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

public class TrafficMonitor implements Serializable {

    private final int intervalSeconds = 1;
    private Context context;

    // 流量信息回调
    private Handler handler;

    /**
     * Static, so all instances share it and the last constructor call wins.
     */
    static int uid;

    /**
     * Zero means no baseline yet; the getter then takes the current count as baseline and reports
     * 0.
     */
    private long lastRxBytes = 0;
    private long lastTxBytes = 0;
    private int tickCount = 1;

    private Timer timer = null;

    public TrafficMonitor(Context context, Handler handler, int id) {
        // Context
        this.context = context;
        // Handler
        this.handler = handler;
        // UID
        TrafficMonitor.uid = id;
    }

    public static int getUid(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return ai.uid;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 获取总的接受字节数，包含Mobile和WiFi等
     */
    public static long getTotalRxBytes() {
        return TrafficStats.getTotalRxBytes();
    }

    /**
     * 获取总的发送字节数，包含Mobile和WiFi等
     */
    public static long getTotalTxBytes() {
        return TrafficStats.getTotalTxBytes();
    }

    public String getRxSpeed() {
        long nowTotalRxBytes = getTotalRxBytes();
        if (lastRxBytes == 0)
            lastRxBytes = nowTotalRxBytes;
        // With a baseline of 10,000 and a new total of 10,800, diff is 800 bytes for the
        // one-second period, shown as "0.8Kb/S" after half-up rounding of 0.78125.
        long diff = nowTotalRxBytes - lastRxBytes;
        lastRxBytes = nowTotalRxBytes;
        return formatSpeed(diff);
    }

    public String getTxSpeed() {
        long nowTotalTxBytes = getTotalTxBytes();
        // start seeds only the receive baseline, so the first send reading always reports "0B/S".
        if (lastTxBytes == 0)
            lastTxBytes = nowTotalTxBytes;
        long diff = nowTotalTxBytes - lastTxBytes;
        lastTxBytes = nowTotalTxBytes;
        return formatSpeed(diff);
    }

    private String formatSpeed(long diff) {
        // Zero and negative differences also land here, e.g. "-20B/S"; the KB branch ends at 512 ×
        // 1024 = 524,288 bytes, and above it 2,097,152 reads "2.0Mb/S".
        if (diff <= 512) {
            return String.valueOf(diff).concat("B/S");
        } else if (diff > 512 && diff <= 512 * 1024) {
            double speed = diff / 1024.0;
            return String.valueOf(new BigDecimal(speed).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()).concat("Kb/S");
        } else {
            double speed = diff / (1024.0 * 1024.0);
            return String.valueOf(new BigDecimal(speed).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()).concat("Mb/S");
        }
    }

    public void start() {
        lastRxBytes = getTotalRxBytes();
        // Cancelling first keeps repeated start calls from running two timers.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timer == null) {
            timer = new Timer();
            timer.schedule(new

                                   TimerTask() {
                                       @Override
                                       public void run() {
                                           // tickCount starts at 1 and is set back to 1, so every
                                           // tick sends a message.
                                           if (tickCount == 1) {
                                               Message msg = new Message();
                                               msg.what = 1;
                                               Intent intent = new Intent();
                                               intent.putExtra("Rx", getRxSpeed());
                                               intent.putExtra("Tx", getTxSpeed());
                                               msg.obj = intent;
                                               handler.sendMessage(msg);
                                               tickCount = 1;
                                           } else
                                               tickCount++;
                                       }
                                   }, 1000, 1000 * intervalSeconds);
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


}
