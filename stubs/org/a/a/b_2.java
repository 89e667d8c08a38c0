// Stand-in for the renamed view-building library's (Anko) plain view factories.
package org.a.a;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import kotlin.jvm.functions.Function1;


public final class b_2 {
    public static final b_2 a_5 = new b_2();

    private b_2() {
    }

    public Function1<Context, View> a() {
        return View::new;
    }

    public Function1<Context, CheckBox> b() {
        return CheckBox::new;
    }

    public Function1<Context, ImageView> c() {
        return ImageView::new;
    }

    public Function1<Context, ProgressBar> d() {
        return ProgressBar::new;
    }

    public Function1<Context, TextView> e() {
        return TextView::new;
    }
}
