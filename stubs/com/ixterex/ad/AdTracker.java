// Stand-in for the ad SDK's tracker start-up: no network here, so init only records the ids.
package com.ixterex.ad;

import android.content.Context;

public final class AdTracker {
    private static String appId;
    private static String appKey;

    public static void init(Context context, String id, String key) {
        appId = id;
        appKey = key;
    }
}
