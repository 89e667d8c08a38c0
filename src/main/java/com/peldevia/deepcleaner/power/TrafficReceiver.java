/*
 * Starts TrafficNetworkService for any broadcast this receiver gets, without checking its action.
 */
package com.peldevia.deepcleaner.power;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TrafficReceiver extends BroadcastReceiver {
    public TrafficReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent action) {
        Intent service = new Intent(context, TrafficNetworkService.class);
        context.startService(service);
    }
}
