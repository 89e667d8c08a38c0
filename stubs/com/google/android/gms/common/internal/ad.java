// Stand-in for Play services' argument checks (renamed common.internal.ad).
package com.google.android.gms.common.internal;

public final class ad {
    // Not-null check: returns the value, or throws with the message.
    public static <T> T a(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    // State check: throws with the message when the state is false.
    public static void a(boolean state, Object message) {
        if (!state) throw new IllegalStateException(String.valueOf(message));
    }
}
