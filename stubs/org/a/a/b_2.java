// Stand-in for the renamed view-building library's (Anko) plain view factories.
package org.a.a;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import a.d.a.b;

public final class b_2 {
    public static final b_2 a_5 = new b_2();

    private b_2() {
    }

    public b<Context, View> a() {
        return View::new;
    }

    public b<Context, CheckBox> b() {
        return CheckBox::new;
    }

    public b<Context, ImageView> c() {
        return ImageView::new;
    }

    public b<Context, ProgressBar> d() {
        return ProgressBar::new;
    }

    public b<Context, TextView> e() {
        return TextView::new;
    }
}
