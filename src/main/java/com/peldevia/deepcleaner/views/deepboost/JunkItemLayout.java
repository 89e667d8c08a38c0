/*
 * Builds one list row holding an icon, a name label, a size label and a checkbox, and keeps each
 * child in a field so callers can fill it in later through the getters. buildView hands off to
 * buildUi, which creates each child through the row's view manager, sets it up, registers it, then
 * attaches it with its layout params and stores the typed result. Each getter throws Kotlin's
 * uninitialized-property exception if it is called before buildUi has run. The name label gets
 * weight 1, so it takes the row's leftover width. The finished row is returned through s.a
 * together with TextSizeSetter.
 */
package com.peldevia.deepcleaner.views.deepboost;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.a.a.ab;
import org.a.a.b_2;
import org.a.a.c_2;
import org.a.a.e_2;
import org.a.a.j;
import org.a.a.k;
import org.a.a.r;
import org.a.a.s;

public final class JunkItemLayout extends UiComponent<ViewGroup> {
    /**
     * These four fields are assigned only inside buildUi and stay null until then, which is why
     * each getter checks before returning.
     */
    public ImageView icon;
    public TextView nameView;
    public TextView sizeView;
    public CheckBox checkBox;

    public final ImageView getIcon() {
        ImageView icon = this.icon;
        if (icon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("icon");
        }
        return icon;
    }

    public LinearLayout buildUi(e_2<? extends ViewGroup> ui) {
        ViewManager uiManager = (ViewManager) ui;
        View rowView = (View) c_2.a_5.b().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(uiManager), 0));
        ab row = (ab) rowView;
        ab.a(row, (View) row, j.a(), 0, null, 6, null);
        // Keeps the icon, the texts and the checkbox lined up on one center line even when their
        // heights differ, such as the 36 dip icon next to one line of text.
        row.setGravity(Gravity.CENTER_VERTICAL);
        k.b((View) row, this.dipInt(7));
        k.d((View) row, this.dipInt(7));
        k.a((View) row, this.dipInt(40));
        k.c((View) row, this.dipInt(16));
        ViewManager iconManager = (ViewManager) row;
        View iconView = (View) b_2.a_5.c().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(iconManager), 0));
        ImageView iconImage = (ImageView) iconView;
        r.a(iconImage, com.qisike.cleanpro.R.drawable.dq);
        iconImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        org.a.a.c.a_2.a_5.a(iconManager, iconView);
        // Layout-params callback for the icon: it puts a 12 dip right margin between the icon and
        // the name label.
        final class IconParams extends Lambda implements Function1 {
            IconParams() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                applyRightMargin((LinearLayout.LayoutParams) o);
                return Unit.INSTANCE;
            }

            public final void applyRightMargin(LinearLayout.LayoutParams params) {
                params.rightMargin = JunkItemLayout.this.dipInt(12);
            }
        }
        // The icon is fixed at 36 by 36 dip; CENTER_CROP above fills that square and crops
        // whatever does not fit the aspect ratio.
        this.icon = (ImageView) row.a(iconView, this.dipInt(36), this.dipInt(36), new IconParams());
        ViewManager nameManager = (ViewManager) row;
        View nameText = (View) b_2.a_5.e().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(nameManager), 0));
        TextView nameLabel = (TextView) nameText;
        org.a.a.c.a_2.a_5.a(nameManager, nameText);
        // WeightOneSetter sets weight 1.0. It is the only weighted child in this row, so in the
        // LinearLayout it receives all the leftover space and pushes the size label and the
        // checkbox to the far end.
        this.nameView = (TextView) ab.a(row, nameText, 0, 0, WeightOneSetter.INSTANCE, 3, null);
        ViewManager sizeManager = (ViewManager) row;
        View sizeText = (View) b_2.a_5.e().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(sizeManager), 0));
        TextView sizeLabel = (TextView) sizeText;
        org.a.a.c.a_2.a_5.a(sizeManager, sizeText);
        // Layout-params callback for the size label: a 5 dip right margin separates it from the
        // checkbox that follows.
        final class SizeParams extends Lambda implements Function1 {
            SizeParams() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                applyRightMargin((LinearLayout.LayoutParams) o);
                return Unit.INSTANCE;
            }

            public final void applyRightMargin(LinearLayout.LayoutParams params) {
                params.rightMargin = JunkItemLayout.this.dipInt(5);
            }
        }
        this.sizeView = (TextView) ab.a(row, sizeText, 0, 0, new SizeParams(), 3, null);
        ViewManager checkManager = (ViewManager) row;
        View checkView = (View) b_2.a_5.b().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(checkManager), 0));
        CheckBox checkBoxView = (CheckBox) checkView;
        org.a.a.c.a_2.a_5.a(checkManager, checkView);
        this.checkBox = (CheckBox) checkView;
        // The row is registered with the outer manager only after all four children are attached,
        // so it is complete when it joins the parent.
        org.a.a.c.a_2.a_5.a(uiManager, rowView);
        return (LinearLayout) s.a(rowView, TextSizeSetter.INSTANCE);
    }

    @Override
    public View buildView(e_2 ui) {
        return (View) this.buildUi(ui);
    }

    public final TextView getName() {
        TextView nameView = this.nameView;
        if (nameView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("name");
        }
        return nameView;
    }

    public final TextView getSize() {
        TextView sizeView = this.sizeView;
        if (sizeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("size");
        }
        return sizeView;
    }

    public final CheckBox getCheckBox() {
        CheckBox checkBox = this.checkBox;
        if (checkBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("check");
        }
        return checkBox;
    }
}
