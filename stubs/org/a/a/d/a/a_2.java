// Stand-in for the renamed view-building library's (Anko recyclerview-v7) recyclerView factory.
package org.a.a.d.a;

import android.content.Context;

public final class a_2 {
    public static final a_2 a_5 = new a_2();

    private a_2() {
    }

    public a.d.a.b<Context, b> a() {
        return b::new;
    }
}
