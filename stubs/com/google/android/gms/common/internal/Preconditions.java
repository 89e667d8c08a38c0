// Stand-in for Play services' argument checks.
package com.google.android.gms.common.internal;

public final class Preconditions {
    // Returns the value, or throws with the message.
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    // Throws with the message when the state is false.
    public static void checkState(boolean state, Object message) {
        if (!state) throw new IllegalStateException(String.valueOf(message));
    }
}
