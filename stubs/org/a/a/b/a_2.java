// Stand-in for the renamed view-building library's (Anko design) factories: app bar, coordinator.
package org.a.a.b;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class a_2 {
    public static final a_2 a_5 = new a_2();

    private a_2() {
    }

    public Function1<Context, c> a() {
        return c::new;
    }

    public Function1<Context, e> b() {
        return e::new;
    }
}
