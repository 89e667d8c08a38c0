// Stand-in for the renamed view-building library's (Anko) listener helpers (onClick, onTouch).
package org.a.a;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class o {
    private o() {
    }

    public static void a(View view, final Function1 onClick) {
        view.setOnClickListener(clicked -> onClick.invoke(clicked));
    }

    // The function's Boolean is the listener's result (true consumes the touch).
    public static void a(View view, final Function2 onTouch) {
        view.setOnTouchListener((touched, event) -> (Boolean) onTouch.invoke(touched, event));
    }
}
