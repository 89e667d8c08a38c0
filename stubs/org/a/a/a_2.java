// Stand-in for the renamed view-building library's (Anko) verticalLayout factory.
package org.a.a;

import android.content.Context;
import android.widget.LinearLayout;
import kotlin.jvm.functions.Function1;


public final class a_2 {
    public static final a_2 a_5 = new a_2();

    private a_2() {
    }

    public Function1<Context, ab> a() {
        return ctx -> {
            ab layout = new ab(ctx);
            layout.setOrientation(LinearLayout.VERTICAL);
            return layout;
        };
    }
}
