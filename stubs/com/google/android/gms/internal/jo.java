// Stand-in for Play services' internal ads logger (renamed jo).
package com.google.android.gms.internal;

import android.util.Log;

public final class jo {
    public static void b(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
