/*
 * Styling callback that MainLayout builds with the frame, itself and the view ids it assigned.
 * When invoked with a view, it restyles a TextView whose id falls in one of two ranges and leaves
 * every other view alone.
 */
package com.peldevia.deepcleaner.views.deepboost;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.qisike.cleanpro.R;
import com.peldevia.uikit.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.a.a.ae;
import org.a.a.e_2;

final class TextStyler extends Lambda implements Function1 {
    final ae frame;
    final MainLayout owner;
    /**
     * The thirteen stored ids arrive in MainLayout's argument order, not sorted: viewId2 is 100
     * and viewId4 is 3.
     */
    final int viewId1;
    final int viewId2;
    final int viewId3;
    final e_2 ui;
    final int viewId4;
    final int viewId5;
    final int viewId6;
    final int viewId7;
    final int viewId8;
    final int viewId9;
    final int viewId10;
    final int viewId11;
    final int viewId12;
    final int viewId13;

    TextStyler(ae frame, MainLayout owner, int viewId1, int viewId2, int viewId3, e_2 ui, int viewId4, int viewId5, int viewId6, int viewId7, int viewId8, int viewId9, int viewId10, int viewId11, int viewId12, int viewId13) {
        super(1);
        this.viewId1 = viewId1;
        this.viewId2 = viewId2;
        this.viewId3 = viewId3;
        this.ui = ui;
        this.viewId4 = viewId4;
        this.viewId5 = viewId5;
        this.viewId6 = viewId6;
        this.viewId7 = viewId7;
        this.viewId8 = viewId8;
        this.viewId9 = viewId9;
        this.viewId10 = viewId10;
        this.viewId11 = viewId11;
        this.viewId12 = viewId12;
        this.viewId13 = viewId13;
        this.frame = frame;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object v) {
        this.invoke((View) v);
        return Unit.INSTANCE;
    }

    // Feature tiles (ids 2..5) get the bold tile style; the views with ids 6..10 only text size and colour.
    public final void invoke(View it) {
        if (it instanceof TextView) {
            boolean matches = false;
            int id = ((TextView) it).getId();
            // The check uses the id itself. The memory tile (id 3) matches here, while the
            // percentage label (id 100) matches neither range and keeps the style MainLayout set
            // on it.
            if (id >= 2 && id <= 5) {
                matches = true;
            }

            if (matches) {
                ((TextView) it).setCompoundDrawablePadding(this.owner.dip(5));
                ((TextView) it).setGravity(ToastUtils.tileGravity((View) this.frame));
                ((TextView) it).setTypeface(Typeface.DEFAULT_BOLD);
                ToastUtils.setTextSizeSp((TextView) it, 12.0F);
                ToastUtils.setTextColorRes((TextView) it, R.color.m);
            }

            matches = false;
            id = ((TextView) it).getId();
            // The two ranges do not overlap, so a view gets at most one style. Id 7 belongs to an
            // ImageView and never reaches this check.
            if (id >= 6 && id <= 10) {
                matches = true;
            }

            if (matches) {
                ToastUtils.setTextSizeSp((TextView) it, 12.0F);
                ToastUtils.setTextColorRes((TextView) it, R.color.m);
            }
        }

    }
}
