// Stand-in for the renamed view-building library's (Anko appcompat-v7) toolbar factory.
package org.a.a.a.a;

import android.content.Context;
import kotlin.jvm.functions.Function1;


public final class a_2 {
    public static final a_2 a_5 = new a_2();

    private a_2() {
    }

    public Function1<Context, e> a() {
        return e::new;
    }
}
