// Stand-in for the renamed view-building library's (Anko recyclerview-v7) recyclerView factory.
package org.a.a.d.a;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class a_2 {
    public static final a_2 a_5 = new a_2();

    private a_2() {
    }

    public Function1<Context, b> a() {
        return b::new;
    }
}
