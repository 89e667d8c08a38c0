/*
 * Builds the splash screen as a LinearLayout with a background color and horizontally centered
 * children: a logo image, a bold title and a subtitle. The three children split the spare space by
 * weight: logo 4 (LogoWeightSetter), title 1 (TitleWeightSetter), and subtitle 1 plus a 5 dip top
 * margin. With nothing else in the layout, that gives the logo 4/6 of the spare space and each
 * text 1/6. buildView hands off to buildUi, and the root is registered with the outer manager only
 * after all three children are attached.
 */
package com.peldevia.deepcleaner.views.deepboost;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevia.deepcleaner.views.activities.SplashActivity;
import com.peldevia.uikit.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.a.a.ab;
import org.a.a.b_2;
import org.a.a.e_2;
import org.a.a.r;

public final class SplashLayout extends UiComponent<SplashActivity> {
    public LinearLayout buildUi(e_2<SplashActivity> ui) {
        ViewManager uiManager = (ViewManager) ui;
        View view = (View) org.a.a.a_2.a_5.a().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(uiManager), 0));
        ab root = (ab) view;
        r.b((View) root, com.qisike.cleanpro.R.color.br);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        ViewManager logoManager = (ViewManager) root;
        View logoView = (View) b_2.a_5.c().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(logoManager), 0));
        r.a((ImageView) logoView, com.qisike.cleanpro.R.drawable.e5);
        org.a.a.c.a_2.a_5.a(logoManager, logoView);
        // Weight 4 makes the logo the largest of the three cells, for example 400 of 600 spare
        // pixels.
        ab.a(root, logoView, 0, 0, LogoWeightSetter.INSTANCE, 3, null);
        ViewManager titleManager = (ViewManager) root;
        View titleView = (View) b_2.a_5.e().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(titleManager), 0));
        TextView title = (TextView) titleView;
        title.setTypeface(Typeface.DEFAULT_BOLD);
        ToastUtils.setTextColorRes(title, com.qisike.cleanpro.R.color.av);
        ToastUtils.setTextSize(title, 28.0F);
        // Bottom gravity here and top on the subtitle keep the two texts close together at the
        // boundary between their equal-weight cells.
        title.setGravity(Gravity.BOTTOM);
        title.setText(com.qisike.cleanpro.R.string.ar);
        org.a.a.c.a_2.a_5.a(titleManager, titleView);
        // Weight 1 from TitleWeightSetter gives the title a cell the same size as the subtitle's.
        ab.a(root, titleView, 0, 0, TitleWeightSetter.INSTANCE, 3, null);
        ViewManager subtitleManager = (ViewManager) root;
        View subtitleView = (View) b_2.a_5.e().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(subtitleManager), 0));
        TextView subtitle = (TextView) subtitleView;
        ToastUtils.setTextSize(subtitle, 18.0F);
        ToastUtils.setTextColorRes(subtitle, com.qisike.cleanpro.R.color.an);
        subtitle.setGravity(Gravity.TOP);
        subtitle.setText(com.qisike.cleanpro.R.string.de);
        org.a.a.c.a_2.a_5.a(subtitleManager, subtitleView);
        // Layout-params callback for the subtitle: weight 1 matches the title, and the 5 dip top
        // margin keeps a small gap between the two texts.
        final class SubtitleParams extends Lambda implements Function1 {
            SubtitleParams() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                applyParams((LinearLayout.LayoutParams) o);
                return Unit.INSTANCE;
            }

            public final void applyParams(LinearLayout.LayoutParams params) {
                params.weight = 1.0F;
                params.topMargin = SplashLayout.this.dipInt(5);
            }
        }
        ab.a(root, subtitleView, 0, 0, new SubtitleParams(), 3, null);
        // The root joins the outer manager only now, after the logo, title and subtitle are all
        // attached.
        org.a.a.c.a_2.a_5.a(uiManager, view);
        return (LinearLayout) view;
    }

    @Override
    public View buildView(e_2 ui) {
        return (View) this.buildUi(ui);
    }


}
