// Stand-in for the renamed view-building library's (Anko) layout factories.
package org.a.a;

import android.content.Context;

import a.d.a.b;

public final class c_2 {
    public static final c_2 a_5 = new c_2();

    private c_2() {
    }

    public b<Context, v> a() {
        return v::new;
    }

    // A LinearLayout is horizontal by default.
    public b<Context, ab> b() {
        return ab::new;
    }

    public b<Context, ad> c() {
        return ad::new;
    }

    public b<Context, ae> d() {
        return ae::new;
    }
}
