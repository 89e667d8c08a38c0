// Stand-in for the renamed view-building library's (Anko) dip(Context, Int).
package org.a.a;

import android.content.Context;

import org.jetbrains.anko.DimensionsKt;

public final class l {
    private l() {
    }

    public static int a(Context context, int value) {
        return DimensionsKt.dip(context, value);
    }
}
