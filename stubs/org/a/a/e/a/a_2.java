// Stand-in for the renamed view-building library's (Anko support-v4) drawerLayout factory.
package org.a.a.e.a;

import android.content.Context;
import kotlin.jvm.functions.Function1;


public final class a_2 {
    public static final a_2 a_5 = new a_2();

    private a_2() {
    }

    public Function1<Context, c> a() {
        return c::new;
    }
}
