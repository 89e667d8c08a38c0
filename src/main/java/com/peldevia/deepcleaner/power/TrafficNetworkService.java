/*
 * Runs a TrafficMonitor for the life of the service and relays each speed message it sends. The
 * handler passes the receive speed to the listeners and rebroadcasts the monitor's Intent with a
 * speed action. It then reads a CPU temperature and broadcasts that too, so each tick ends in two
 * broadcasts. When destroyed, the service stops the monitor and starts itself again.
 */
package com.peldevia.deepcleaner.power;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.peldevia.deepcleaner.util.ShellExecutor;

import java.util.ArrayList;
import java.util.Random;

public class TrafficNetworkService extends Service {
    public WindowManager windowManager;
    private LinearLayout floatingView;
    private LocalBinder binder = new LocalBinder();
    private TrafficMonitor monitor;
    /**
     * Built during service construction, so messages, and the shell read in updateTemperature, run
     * on the main looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only the "Rx" text reaches listeners; both texts travel on in the broadcast.
            Intent intent = (Intent) msg.obj;
            String rx = intent.getStringExtra("Rx");
            String tx = intent.getStringExtra("Tx");
            onSpeedUpdate(rx);
            for (TrafficListener listener : listeners) {
                listener.onTrafficUpdate(rx);
            }
            //参数改变通知
            intent.setAction("action.traffic.network.SPEED");
            sendBroadcast(intent);
            //温度通知
            updateTemperature();
        }
    };

    private void updateTemperature() {
        String commandString = "cat /sys/devices/virtual/thermal/thermal_zone*/temp";
        ShellExecutor.ShellResult shellResult = ShellExecutor.execCommand(commandString, false, true);
        int cpuTemp;
        if (shellResult.exitCode == 0 && !TextUtils.isEmpty(shellResult.output) && shellResult.output.matches("(\\d{5})+")) {
            // Zones give five-digit millidegree readings, joined; the first two characters of the
            // first zone's reading give degrees, so 45000 becomes 45. Other output is a failed read.
            String temp = shellResult.output.substring(0, 2);
            cpuTemp = Integer.valueOf(temp);
        } else {
            // Any failed or differently shaped read yields a random whole number from 40 to 49.
            Random random = new Random();
            cpuTemp = random.nextInt(10) + 40;
        }
        Intent tempIntent = new Intent("action.cpu.TEMPERATURE");
        tempIntent.putExtra("cputemp", cpuTemp);
        sendBroadcast(tempIntent);
    }


    private ArrayList<TrafficListener> listeners = new ArrayList<>(2);


    @Override
    public IBinder onBind(Intent intent) {
        // Bound clients get a LocalBinder, which exposes no methods.
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        monitor = new TrafficMonitor(this, handler, TrafficMonitor.getUid(this));
        monitor.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (floatingView != null && windowManager != null) {
            windowManager.removeView(floatingView);
        }
        monitor.stop();
        // A new start request follows the teardown, asking the system to create the service again.
        Intent service = new Intent(this, TrafficNetworkService.class);
        startService(service);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 0 is START_STICKY_COMPATIBILITY, so the system may restart a killed service without
        // promising another onStartCommand call.
        return 0;
    }

    public void onSpeedUpdate(String speed) {
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    public class LocalBinder extends Binder {


    }

    public interface TrafficListener {
        void onTrafficUpdate(String speed);
    }


}
