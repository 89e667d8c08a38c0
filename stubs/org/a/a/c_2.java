// Stand-in for the renamed view-building library's (Anko) layout factories.
package org.a.a;

import android.content.Context;
import kotlin.jvm.functions.Function1;


public final class c_2 {
    public static final c_2 a_5 = new c_2();

    private c_2() {
    }

    public Function1<Context, v> a() {
        return v::new;
    }

    // A LinearLayout is horizontal by default.
    public Function1<Context, ab> b() {
        return ab::new;
    }

    public Function1<Context, ad> c() {
        return ad::new;
    }

    public Function1<Context, ae> d() {
        return ae::new;
    }
}
