// Stand-in for the ad SDK's tracker start-up: no network here, so init does nothing.
package com.ixterex.ad;

import android.content.Context;

public final class AdTracker {

    public static void init(Context context, String id, String key) {
    }
}
