// Stand-in for the renamed view-building library's (Anko design) factories: app bar, coordinator.
package org.a.a.b;

import android.content.Context;

public final class a_2 {
    public static final a_2 a_5 = new a_2();

    private a_2() {
    }

    public a.d.a.b<Context, c> a() {
        return c::new;
    }

    public a.d.a.b<Context, e> b() {
        return e::new;
    }
}
