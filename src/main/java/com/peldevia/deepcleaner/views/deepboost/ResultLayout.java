/*
 * Builds the result screen for ResultActivity. The root holds a toolbar that is installed as the
 * activity's action bar, a content column (icon, the message supplied by the caller, and a fixed
 * hint), and a MobAdOnlyView that starts hidden. buildUi posts animateAdIn to run two seconds
 * later. That method slides the ad along translationY from its own height to 48 dip, makes it
 * visible when the animation starts, and sets adShown only when the animation ends. loadAds reads
 * adView, so it needs buildUi to have run first.
 */
package com.peldevia.deepcleaner.views.deepboost;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevia.deepcleaner.views.activities.ResultActivity;
import com.peldevia.deepcleaner.views.widgets.MobAdOnlyView;
import com.peldevia.uikit.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.a.a.ab;
import org.a.a.b_2;
import org.a.a.c_2;
import org.a.a.e_2;
import org.a.a.j;
import org.a.a.r;
import org.a.a.v;

public final class ResultLayout extends UiComponent<ResultActivity> {

    /**
     * Both values come from the constructor: the toolbar title resource and the text shown under
     * the icon.
     */
    private final int toolbarTitleRes;
    private final String message;

    /**
     * Assigned near the end of buildUi; loadAds and animateAdIn both dereference it.
     */
    private MobAdOnlyView adView;

    /**
     * Stays false until the slide-in animation ends; isAdShown lets callers tell whether the ad
     * has finished appearing.
     */
    private boolean adShown;

    public ResultLayout(int toolbarTitleRes, String message) {
        this.toolbarTitleRes = toolbarTitleRes;
        this.message = message;
    }

    public FrameLayout buildUi(e_2<ResultActivity> ui) {
        ViewManager uiManager = (ViewManager) ui;
        View rootView = (View) c_2.a_5.a().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(uiManager), 0));
        v root = (v) rootView;
        r.b((View) root, com.qisike.cleanpro.R.color.ap);
        ViewManager rootManager = (ViewManager) root;
        View toolbarView = (View) org.a.a.a.a.a_2.a_5.a().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(rootManager), 0));
        org.a.a.a.a.e toolbarWidget = (org.a.a.a.a.e) toolbarView;
        org.a.a.a.a.b.a((Toolbar) toolbarWidget, toolbarTitleRes);
        r.b((View) toolbarWidget, com.qisike.cleanpro.R.color.ap);
        org.a.a.c.a_2.a_5.a(rootManager, toolbarView);
        Toolbar toolbar = (Toolbar) v.a(root, (View) (Toolbar) toolbarView, j.a(), 0, null, 6, null);
        // The toolbar must be installed as the support action bar before the next line, because
        // getSupportActionBar would otherwise have nothing to return.
        ui.b().setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar actionBar = ui.b().getSupportActionBar();
        // A missing action bar throws a NullPointerException here instead of failing later at the
        // call below.
        if (actionBar == null) {
            Intrinsics.throwNpe();
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        ViewManager contentManager = (ViewManager) root;
        View contentView = (View) org.a.a.a_2.a_5.a().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(contentManager), 0));
        ab content = (ab) contentView;
        content.setGravity(ToastUtils.centerGravity((View) content));
        ViewManager iconManager = (ViewManager) content;
        View iconView = (View) b_2.a_5.c().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(iconManager), 0));
        ((ImageView) iconView).setImageResource(com.qisike.cleanpro.R.drawable.ec);
        org.a.a.c.a_2.a_5.a(iconManager, iconView);
        // Layout-params callback for the 105 by 105 dip icon: a 30 dip top margin places it below
        // the top of the content column.
        final class IconParams extends Lambda implements Function1 {
            IconParams() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                applyTopMargin((LinearLayout.LayoutParams) o);
                return Unit.INSTANCE;
            }

            public final void applyTopMargin(LinearLayout.LayoutParams params) {
                params.topMargin = ResultLayout.this.dipInt(30);
            }
        }
        content.a(iconView, dipInt(105), dipInt(105), new IconParams());
        ViewManager messageManager = (ViewManager) content;
        // Sets the message label's color, size 18 and text before it is registered and attached
        // with a 14 dip top margin.
        CharSequence messageText = (CharSequence) message;
        View messageView = (View) b_2.a_5.e().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(messageManager), 0));
        TextView messageLabel = (TextView) messageView;
        ToastUtils.setTextColorRes(messageLabel, com.qisike.cleanpro.R.color.br);
        ToastUtils.setTextSize(messageLabel, 18.0F);
        messageLabel.setText(messageText);
        org.a.a.c.a_2.a_5.a(messageManager, messageView);
        final class MessageParams extends Lambda implements Function1 {
            MessageParams() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                applyTopMargin((LinearLayout.LayoutParams) o);
                return Unit.INSTANCE;
            }

            public final void applyTopMargin(LinearLayout.LayoutParams params) {
                params.topMargin = ResultLayout.this.dipInt(14);
            }
        }
        ab.a(content, messageView, 0, 0, new MessageParams(), 3, null);
        ViewManager hintManager = (ViewManager) content;
        View hintView = (View) b_2.a_5.e().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(hintManager), 0));
        TextView hintLabel = (TextView) hintView;
        ToastUtils.setTextSize(hintLabel, 18.0F);
        ToastUtils.setTextColorRes(hintLabel, com.qisike.cleanpro.R.color.m);
        hintLabel.setText(com.qisike.cleanpro.R.string.b6);
        org.a.a.c.a_2.a_5.a(hintManager, hintView);
        // The hint gets a 5 dip top margin and a 10 dip bottom margin, which keeps it close to the
        // message and spaces it from whatever follows.
        final class HintParams extends Lambda implements Function1 {
            HintParams() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                applyMargins((LinearLayout.LayoutParams) o);
                return Unit.INSTANCE;
            }

            public final void applyMargins(LinearLayout.LayoutParams params) {
                params.topMargin = ResultLayout.this.dipInt(5);
                params.bottomMargin = ResultLayout.this.dipInt(10);
            }
        }
        ab.a(content, hintView, 0, 0, new HintParams(), 3, null);
        org.a.a.c.a_2.a_5.a(contentManager, contentView);
        // The content column is a child of the root FrameLayout, so this callback receives
        // FrameLayout params. The 48 dip top margin is the same distance animateAdIn uses as the
        // ad's final translationY.
        final class ContentParams extends Lambda implements Function1 {
            ContentParams() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                applyTopMargin((FrameLayout.LayoutParams) o);
                return Unit.INSTANCE;
            }

            public final void applyTopMargin(FrameLayout.LayoutParams params) {
                params.topMargin = ResultLayout.this.dipInt(48);
            }
        }
        v.a(root, contentView, j.a(), 0, new ContentParams(), 2, null);
        ViewManager adManager = (ViewManager) root;
        // The ad view is built directly with its constructor, using the context taken from the
        // root's manager, rather than through a factory.
        Context context = org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(adManager), 0);
        View adContainer = (View) new MobAdOnlyView(context, null, 0, 6, null);
        MobAdOnlyView ad = (MobAdOnlyView) adContainer;
        // The ad starts hidden; the listener in animateAdIn shows it only when the slide begins.
        ad.setVisibility(ToastUtils.hiddenVisibility(this));
        r.b((View) ad, com.qisike.cleanpro.R.color.ap);
        org.a.a.c.a_2.a_5.a(adManager, adContainer);
        this.adView = (MobAdOnlyView) v.a(root, (View) (MobAdOnlyView) adContainer, j.a(), j.a(), null, 4, null);
        // Slide the ad in two seconds after the layout is built.
        root.postDelayed((Runnable) new Runnable() {
            @Override
            public final void run() {
                ResultLayout.this.animateAdIn();
            }
        }, 2000L);
        // Registering the root with the outer manager comes last, once every child and the delayed
        // slide-in are in place.
        org.a.a.c.a_2.a_5.a(uiManager, rootView);
        return (FrameLayout) rootView;
    }

    @Override
    public View buildView(e_2 ui) {
        return (View) this.buildUi(ui);
    }

    /**
     * Both ids are set before loadAd, so the load request sees them; this needs adView, which
     * buildUi assigns.
     */
    public final void loadAds(String fbId, String mobId) {
        this.adView.setFbId(fbId);
        this.adView.setMobId(mobId);
        this.adView.loadAd();
    }

    public final void setAdShown(boolean adShown) {
        this.adShown = adShown;
    }

    public final boolean isAdShown() {
        return this.adShown;
    }

    /**
     * Slides the ad along translationY from adView.getHeight() to 48 dip over 350 ms. For example,
     * a 600 px tall ad on a density-3 screen starts 600 px down and ends 144 px down. It has to
     * run after layout, or getHeight() returns 0 and the slide starts from the resting row.
     */
    public final void animateAdIn() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.adView, "translationY",
                this.adView.getHeight(), dipFloat(48.0F));
        animator.setDuration(350);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ResultLayout.this.setAdShown(true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // Making the ad visible at the start, not before, means it first appears at its
                // shifted-down start position and not at its final place.
                ResultLayout.this.adView.setVisibility(ToastUtils.shownVisibility(ResultLayout.this));
            }
        });
        animator.start();
    }
}
