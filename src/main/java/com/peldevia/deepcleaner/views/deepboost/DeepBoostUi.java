/*
 * Builds and drives one cleaning screen, keeping every view it creates in fields, so buildView
 * (reached through b) must run before any setter, show method or animation. The tree holds an app
 * bar (toolbar, header texts, an overlapping animated icon and a row beneath), then a list, a
 * progress block, a result card, a full-screen ad view and a bottom bar with a button and a
 * checkbox. Click and checkbox handlers read buttonAction and checkedCallback when they fire, so
 * those can be swapped at any time. playIconPulse chains three animations, and only the last one
 * sets cleaned.
 */
package com.peldevia.deepcleaner.views.deepboost;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.qisike.cleanpro.R;
import com.peldevia.deepcleaner.views.activities.BaseActivity;
import com.peldevia.deepcleaner.views.activities.DeepBoostActivity;
import com.peldevia.deepcleaner.views.widgets.BottomBehavior;
import com.peldevia.deepcleaner.views.widgets.MobAdOnlyView;
import com.peldevia.uikit.ToastUtils;
import com.peldevia.uikit.widgets.HighLightButton;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.a.a.ab;
import org.a.a.ad;
import org.a.a.b_2;
import org.a.a.c_2;
import org.a.a.e_2;
import org.a.a.j;
import org.a.a.k;
import org.a.a.o;
import org.a.a.r;
import org.a.a.s;
import org.a.a.v;

public final class DeepBoostUi extends UiComponent<BaseActivity> {

    /**
     * Stores the title, header icon, button text and finished-icon resource ids plus the Lottie
     * asset name; buildView and startIconAnimation read them later. Both callbacks start as shared
     * no-op singletons, so a click or checkbox change that comes before setButtonAction or
     * setCheckedCallback runs nothing instead of calling through null.
     */
    public DeepBoostUi(int titleRes, int iconRes, int buttonTextRes, int doneIconRes, String lottieFileName) {
        super();
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.buttonTextRes = buttonTextRes;
        this.doneIconRes = doneIconRes;
        lottieFile = lottieFileName;
        checkedCallback = CheckedNoop.INSTANCE;
        buttonAction = NoopButtonAction.INSTANCE;
    }

    public TextView processText;

    private LottieAnimationView iconLottie;

    public RecyclerView recycler;

    private TextView resultText;

    private RelativeLayout bottomLayout;

    private TextView cleanedText;

    private ImageView iconView;

    private TextView appsText;

    public CheckBox checkbox;

    private AppBarLayout appBar;

    private LinearLayout processLayout;

    private MobAdOnlyView screenAdView;

    private FrameLayout iconFrame;

    private LinearLayout deepLayout;

    private CoordinatorLayout root;

    private LinearLayout adLayout;

    private final int titleRes;

    private final int iconRes;

    private final int buttonTextRes;

    private final int doneIconRes;

    /**
     * An empty name means buildView adds no animation view and iconLottie stays null, so
     * startIconAnimation and stopIconAnimation need a non-empty name.
     */
    private final String lottieFile;

    /**
     * Read through getCheckedCallback on each checkbox change, so a callback set after buildView
     * still receives the next change.
     */
    private Function1<? super Boolean, ? extends Object> checkedCallback;

    /**
     * Run by the header icon click and by completeFirstClean; both read this field at click time,
     * not when the view was built.
     */
    private Function0<? extends Object> buttonAction;

    private TextView statusText;

    /**
     * True only after the screen-ad slide in animateScreenAdIn ends, or when setCleaned sets it;
     * showCleanResult puts it back to false at the start of each run.
     */
    private boolean cleaned;


    /**
     * Adds the app bar as the root's first child and fills resultText, statusText, iconView,
     * iconLottie, iconFrame, appsText, deepLayout and appBar; later methods use these. ui supplies
     * the activity whose support action bar becomes the toolbar.
     */
    private void buildToolbarSection(final org.a.a.b.e layout, final e_2<? extends BaseActivity> ui) {
        View appBarView = (View) org.a.a.b.a_2.a_5.a().invoke(
                org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(layout), 0));
        org.a.a.b.c appBarLayout = (org.a.a.b.c) appBarView;
        r.b((View) appBarLayout, R.color.br);

        View toolbarView = (View) org.a.a.a.a.a_2.a_5.a().invoke(
                org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(appBarLayout), 0));
        org.a.a.a.a.e toolbarLayout = (org.a.a.a.a.e) toolbarView;
        org.a.a.a.a.b.a((Toolbar) toolbarLayout, titleRes);
        r.b((View) toolbarLayout, R.color.ap);
        org.a.a.c.a_2.a_5.a(appBarLayout, toolbarView);
        Toolbar toolbar = (Toolbar) org.a.a.b.c.a(appBarLayout, toolbarView, j.a(), 0,
                ScrollEnterAlwaysFlags.INSTANCE, 2, null);
        // The toolbar must be installed first; getSupportActionBar then returns the bar wrapping
        // it, and the up arrow is turned on there.
        ui.b().setSupportActionBar(toolbar);
        ActionBar actionBar = ui.b().getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        View contentView = (View) org.a.a.a_2.a_5.a().invoke(
                org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(appBarLayout), 0));
        final ab contentLayout = (ab) contentView;

        View headerView = (View) org.a.a.a_2.a_5.a().invoke(
                org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(contentLayout), 0));
        ab headerLayout = (ab) headerView;
        r.b((View) headerLayout, R.drawable.a);
        headerLayout.setGravity(ToastUtils.centerHorizontalGravity(headerLayout));

        View resultView = (View) b_2.a_5.e().invoke(
                org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(headerLayout), 0));
        ToastUtils.setTextSizeSp((TextView) resultView, 14.0F);
        org.a.a.c.a_2.a_5.a(headerLayout, resultView);
        resultText = (TextView) ab.a(headerLayout, resultView, 0, 0, new Function1() {
            public Object invoke(Object value) {
                this.applyParams((LinearLayout.LayoutParams) value);
                return Unit.INSTANCE;
            }

            public final void applyParams(LinearLayout.LayoutParams params) {
                params.topMargin = dipInt(5);
            }
        }, 3, null);

        View statusView = (View) b_2.a_5.e().invoke(
                org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(headerLayout), 0));
        ToastUtils.setTextSizeSp((TextView) statusView, 12.0F);
        org.a.a.c.a_2.a_5.a(headerLayout, statusView);
        statusText = (TextView) ab.a(headerLayout, statusView, 0, 0, NoopParams.INSTANCE, 3, null);
        org.a.a.c.a_2.a_5.a(contentLayout, headerView);
        s.a(ab.a(contentLayout, headerView, screenWidth(contentLayout), dipInt(111), null, 4, null),
                TintTextView.INSTANCE);

        View iconFrameView = (View) c_2.a_5.a().invoke(
                org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(contentLayout), 0));
        v iconFrameLayout = (v) iconFrameView;
        View iconImageView = (View) b_2.a_5.c().invoke(
                org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(iconFrameLayout), 0));
        ImageView icon = (ImageView) iconImageView;
        r.a(icon, iconRes);
        // Tapping the header icon looks up getButtonAction at tap time, the same action the bottom
        // button reaches through completeFirstClean, until showCleanResult passes NoopClick for
        // the icon.
        o.a((View) icon, new Function1() {
            public Object invoke(Object value) {
                this.onClick((View) value);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                getButtonAction().invoke();
            }
        });
        org.a.a.c.a_2.a_5.a(iconFrameLayout, iconImageView);
        iconView = (ImageView) iconImageView;
        // The animation overlay is only added when a Lottie file was given
        if (lottieFile.length() != 0) {
            Context lottieContext = org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(iconFrameLayout), 0);
            // The animation view is added after the ImageView in the same FrameLayout, so it is
            // drawn on top of the icon; once played it loops until stopIconAnimation cancels it.
            LottieAnimationView lottieView = new LottieAnimationView(lottieContext);
            lottieView.setAnimation(lottieFile);
            lottieView.loop(true);
            org.a.a.c.a_2.a_5.a(iconFrameLayout, lottieView);
            iconLottie = lottieView;
        }
        org.a.a.c.a_2.a_5.a(contentLayout, iconFrameView);
        iconFrame = (FrameLayout) contentLayout.a(iconFrameView, dipInt(98), dipInt(98), new Function1() {
            public Object invoke(Object value) {
                this.applyParams((LinearLayout.LayoutParams) value);
                return Unit.INSTANCE;
            }

            // The frame is pulled up by dipInt(50). If the block above is 111 dips tall, the
            // 98-dip frame starts 61 dips into it and ends 48 dips below it, overlapping its lower
            // edge.
            public final void applyParams(LinearLayout.LayoutParams params) {
                params.gravity = ToastUtils.centerHorizontalGravity(contentLayout);
                params.topMargin = -dipInt(50);
            }
        });
        org.a.a.c.a_2.a_5.a(appBarLayout, contentView);
        // The header block scrolls away and comes back; the deep row further down does not scroll off.
        org.a.a.b.c.a(appBarLayout, contentView, 0, 0, ScrollEnterAlwaysFlags.INSTANCE, 3, null);

        View deepView = (View) c_2.a_5.b().invoke(
                org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(appBarLayout), 0));
        ab deepRow = (ab) deepView;
        deepRow.setGravity(ToastUtils.centerVerticalGravity(deepRow));
        k.a((View) deepRow, dipInt(16));
        k.c((View) deepRow, dipInt(16));
        k.b((View) deepRow, dipInt(5));
        k.d((View) deepRow, dipInt(5));
        // The row is built hidden; showDeepSection is the only method in this class that makes
        // deepLayout visible.
        deepRow.setVisibility(ToastUtils.hiddenState(this));

        View appsView = (View) b_2.a_5.e().invoke(
                org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(deepRow), 0));
        TextView appsLabel = (TextView) appsView;
        ToastUtils.setRowIcon(appsLabel, R.drawable.dq);
        appsLabel.setGravity(ToastUtils.centerVerticalGravity(appsLabel));
        appsLabel.setCompoundDrawablePadding(dipInt(10));
        ToastUtils.setTextSizeSp(appsLabel, 14.0F);
        ToastUtils.setTextColorRes(appsLabel, R.color.ao);
        org.a.a.c.a_2.a_5.a(deepRow, appsView);
        appsText = (TextView) ab.a(deepRow, appsView, 0, 0, new Function1() {
            public Object invoke(Object value) {
                this.applyParams((LinearLayout.LayoutParams) value);
                return Unit.INSTANCE;
            }

            public final void applyParams(LinearLayout.LayoutParams params) {
                params.rightMargin = dipInt(5);
            }
        }, 3, null);

        View infoView = (View) b_2.a_5.e().invoke(
                org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(deepRow), 0));
        TextView info = (TextView) infoView;
        ToastUtils.setTextSizeSp(info, 14.0F);
        info.setText(R.string.at);
        org.a.a.c.a_2.a_5.a(deepRow, infoView);

        View moreView = (View) b_2.a_5.e().invoke(
                org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(deepRow), 0));
        TextView more = (TextView) moreView;
        more.setTypeface(Typeface.DEFAULT_BOLD);
        ToastUtils.setTextColorRes(more, R.color.a6);
        more.setGravity(ToastUtils.endGravity(more));
        o.a((View) more, new Function1() {
            public Object invoke(Object value) {
                this.onClick((View) value);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                // The row's last label hands DeepBoostActivity.class to the helper along with an
                // empty Pair array, so no key-value pairs go with it.
                org.a.a.c.a_2.b(ui.a(), DeepBoostActivity.class, new Pair[0]);
            }
        });
        more.setText(R.string.bw);
        org.a.a.c.a_2.a_5.a(deepRow, moreView);
        ab.a(deepRow, moreView, j.a(), 0, null, 6, null);
        org.a.a.c.a_2.a_5.a(appBarLayout, deepView);
        deepLayout = (LinearLayout) org.a.a.b.c.a(appBarLayout, deepView, j.a(), 0,
                EnterAlwaysFlags.INSTANCE, 2, null);

        org.a.a.c.a_2.a_5.a(layout, appBarView);
        appBar = (AppBarLayout) org.a.a.b.e.a(layout, appBarView, j.a(), 0, null, 6, null);
    }

    /**
     * Final step of the chain started by playIconPulse. It shows the full-screen ad view, slides
     * it up over 350 ms, and sets cleaned only in onAnimationEnd, so isCleaned stays false while
     * any part of the chain is still running.
     */
    private final void animateScreenAdIn() {
        screenAdView.setVisibility(ToastUtils.visibleState(this));
        // translationY runs from the view's own height to dipFloat(48). A view 1200 px tall starts
        // 1200 px below its slot and stops dipFloat(48) px below its layout position. The height
        // is read once, here, so a view not yet measured starts at offset 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(screenAdView, "translationY",
                screenAdView.getHeight(), dipFloat(48.0F));
        animator.setDuration(350L);
        animator.setInterpolator((TimeInterpolator) (new AccelerateDecelerateInterpolator()));
        animator.addListener(new AnimatorListenerAdapter() {

            public void onAnimationEnd(Animator animation) {
                DeepBoostUi.this.cleaned = true;
            }
        });
        animator.start();
    }

    /**
     * Middle step. It shows the result card, clears the app bar's elevation, slides the card in
     * the same way as the ad, and starts animateScreenAdIn only from onAnimationEnd, so the two
     * slides run one after the other.
     */
    private final void animateBottomAdIn() {
        adLayout.setVisibility(ToastUtils.visibleState(this));
        // View.setElevation exists only from API 21, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBar.setElevation(0.0F);
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(adLayout, "translationY",
                adLayout.getHeight(), dipFloat(48.0F));
        animator.setDuration(350L);
        animator.setInterpolator((TimeInterpolator) (new AccelerateDecelerateInterpolator()));
        animator.addListener(new AnimatorListenerAdapter() {

            public void onAnimationEnd(Animator animation) {
                DeepBoostUi.this.animateScreenAdIn();
            }
        });
        animator.start();
    }


    /**
     * Builds the full tree once and returns it as root. buildToolbarSection runs before the other
     * children so every header field is set, and each child that a later method touches is saved
     * in a field here; calling this again repoints those fields at the new tree.
     */
    public CoordinatorLayout buildView(e_2<? extends BaseActivity> ui) {
        View rootView = (View) org.a.a.b.a_2.a_5.b().invoke(
                org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(ui), 0));
        final org.a.a.b.e layout = (org.a.a.b.e) rootView;
        // Swallows all touches until the result state releases them
        o.a((View) layout, ParentTouchBlock.INSTANCE);
        this.buildToolbarSection(layout, ui);

        View recyclerView = (View) org.a.a.d.a.a_2.a_5.a().invoke(
                org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(layout), 0));
        org.a.a.d.a.b recyclerLayout = (org.a.a.d.a.b) recyclerView;
        recyclerLayout.setLayoutManager(new LinearLayoutManager(recyclerLayout.getContext()));
        // The list starts hidden and is shown by showResultState; ScrollingBehaviorSetter below
        // lets the coordinator place it under the app bar.
        recyclerLayout.setVisibility(ToastUtils.hiddenState(this));
        org.a.a.c.a_2.a_5.a(layout, recyclerView);
        recycler = (RecyclerView) layout.a(recyclerView, j.a(), j.a(), ScrollingBehaviorSetter.INSTANCE);

        View processView = (View) org.a.a.a_2.a_5.a().invoke(
                org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(layout), 0));
        ab process = (ab) processView;
        process.setGravity(ToastUtils.centerHorizontalGravity(process));
        View progressView = (View) b_2.a_5.d().invoke(
                org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(process), 0));
        org.a.a.c.a_2.a_5.a(process, progressView);

        View processTextView = (View) b_2.a_5.e().invoke(
                org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(process), 0));
        TextView processLabel = (TextView) processTextView;
        ToastUtils.setTextColorRes(processLabel, R.color.ap);
        ToastUtils.setTextSizeSp(processLabel, 14.0F);
        org.a.a.c.a_2.a_5.a(process, processTextView);
        processText = (TextView) ab.a(process, processTextView, 0, 0, new Function1() {
            public Object invoke(Object value) {
                this.applyParams((LinearLayout.LayoutParams) value);
                return Unit.INSTANCE;
            }

            public final void applyParams(LinearLayout.LayoutParams params) {
                params.topMargin = dipInt(5);
            }
        }, 3, null);
        org.a.a.c.a_2.a_5.a(layout, processView);
        processLayout = (LinearLayout) org.a.a.b.e.a(layout, processView, 0, 0, new Function1() {
            public Object invoke(Object value) {
                this.applyParams((CoordinatorLayout.LayoutParams) value);
                return Unit.INSTANCE;
            }

            public final void applyParams(CoordinatorLayout.LayoutParams params) {
                // Centred, with a 20dp top margin.
                params.gravity = ToastUtils.centerGravity(layout);
                params.topMargin = dipInt(20);
            }
        }, 3, null);

        View adView = (View) org.a.a.a_2.a_5.a().invoke(
                org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(layout), 0));
        ab adContainer = (ab) adView;
        r.b((View) adContainer, R.color.ap);
        adContainer.setVisibility(ToastUtils.hiddenVisibility(this));
        adContainer.setGravity(ToastUtils.centerHorizontalGravity(adContainer));

        View doneImageView = (View) b_2.a_5.c().invoke(
                org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(adContainer), 0));
        ((ImageView) doneImageView).setImageResource(R.drawable.ec);
        org.a.a.c.a_2.a_5.a(adContainer, doneImageView);
        adContainer.a(doneImageView, dipInt(105), dipInt(105), new Function1() {
            public Object invoke(Object value) {
                this.applyParams((LinearLayout.LayoutParams) value);
                return Unit.INSTANCE;
            }

            public final void applyParams(LinearLayout.LayoutParams params) {
                params.topMargin = dipInt(30);
            }
        });

        View cleanedView = (View) b_2.a_5.e().invoke(
                org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(adContainer), 0));
        TextView cleanedLabel = (TextView) cleanedView;
        ToastUtils.setTextColorRes(cleanedLabel, R.color.br);
        ToastUtils.setTextSizeSp(cleanedLabel, 18.0F);
        org.a.a.c.a_2.a_5.a(adContainer, cleanedView);
        cleanedText = (TextView) ab.a(adContainer, cleanedView, 0, 0, new Function1() {
            public Object invoke(Object value) {
                this.applyParams((LinearLayout.LayoutParams) value);
                return Unit.INSTANCE;
            }

            public final void applyParams(LinearLayout.LayoutParams params) {
                params.topMargin = dipInt(14);
            }
        }, 3, null);

        View hintView = (View) b_2.a_5.e().invoke(
                org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(adContainer), 0));
        TextView hint = (TextView) hintView;
        ToastUtils.setTextSizeSp(hint, 18.0F);
        ToastUtils.setTextColorRes(hint, R.color.m);
        hint.setText(R.string.b6);
        org.a.a.c.a_2.a_5.a(adContainer, hintView);
        ab.a(adContainer, hintView, 0, 0, new Function1() {
            public Object invoke(Object value) {
                this.applyParams((LinearLayout.LayoutParams) value);
                return Unit.INSTANCE;
            }

            public final void applyParams(LinearLayout.LayoutParams params) {
                params.topMargin = dipInt(5);
                params.bottomMargin = dipInt(10);
            }
        }, 3, null);
        org.a.a.c.a_2.a_5.a(layout, adView);
        // The result card and the screen ad both fill the parent. Both start invisible
        // and are shown later by the slide-in animations.
        adLayout = (LinearLayout) org.a.a.b.e.a(layout, adView, j.a(), j.a(), null, 4, null);

        Context adContext = org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(layout), 0);
        // The ad view is created without ids; setAdIds later gives it both ids and loads an ad, so
        // it stays empty until then.
        MobAdOnlyView screenAd = new MobAdOnlyView(adContext, null, 0, 6, null);
        screenAd.setVisibility(ToastUtils.hiddenVisibility(this));
        r.b((View) screenAd, R.color.ap);
        org.a.a.c.a_2.a_5.a(layout, screenAd);
        screenAdView = (MobAdOnlyView) org.a.a.b.e.a(layout, screenAd, j.a(), j.a(), null, 4, null);

        View bottomView = (View) c_2.a_5.c().invoke(
                org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(layout), 0));
        ad bottom = (ad) bottomView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Same API 21 guard as in animateBottomAdIn, here lifting the bottom bar by
            // dipFloat(5).
            bottom.setElevation(dipFloat(5.0F));
        }
        bottom.setVisibility(ToastUtils.hiddenState(this));
        k.e((View) bottom, dipInt(16));
        r.b((View) bottom, R.color.br);

        Context buttonContext = org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(bottom), 0);
        HighLightButton button = new HighLightButton(buttonContext, null, 0, 6, null);
        button.setText((CharSequence) org.a.a.i.a(ui).getString(buttonTextRes));
        ToastUtils.setTextColorRes((TextView) button, R.color.br);
        button.setGravity(ToastUtils.centerGravity(button));
        ToastUtils.setTextSizeSp((TextView) button, 18.0F);
        button.setTypeface(Typeface.DEFAULT_BOLD);
        k.d((View) button, dipInt(5));
        r.b((View) button, R.drawable.dj);
        // The bottom button stores the first-clean flag and then runs buttonAction, both through
        // completeFirstClean.
        o.a((View) button, new Function1() {
            public Object invoke(Object value) {
                onClick((View) value);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                DeepBoostUi.this.completeFirstClean();
            }
        });
        org.a.a.c.a_2.a_5.a(bottom, button);
        ad.a(bottom, button, 0, 0, CenterInParent.INSTANCE, 3, null);

        View checkView = (View) b_2.a_5.b().invoke(
                org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(bottom), 0));
        CheckBox check = (CheckBox) checkView;
        // The box is checked before the listener is set, so this initial state never reaches
        // checkedCallback; only later changes do.
        check.setChecked(true);
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DeepBoostUi.this.getCheckedCallback().invoke(isChecked);
            }
        });
        org.a.a.c.a_2.a_5.a(bottom, checkView);
        // CenterVertRight adds the CENTER_VERTICAL and ALIGN_PARENT_RIGHT rules, putting the
        // checkbox at the bar's right edge.
        checkbox = (CheckBox) ad.a(bottom, checkView, 0, 0, CenterVertRight.INSTANCE, 3, null);

        org.a.a.c.a_2.a_5.a(layout, bottomView);
        bottomLayout = (RelativeLayout) org.a.a.b.e.a(layout, bottomView, j.a(), 0, new Function1() {
            public Object invoke(Object value) {
                this.applyBehavior((CoordinatorLayout.LayoutParams) value);
                return Unit.INSTANCE;
            }

            public final void applyBehavior(CoordinatorLayout.LayoutParams params) {
                // The bar sits at the root's bottom edge. A new BottomBehavior is created on each
                // buildView, so screens share no behaviour instance.
                params.gravity = ToastUtils.bottomGravity(layout);
                params.setBehavior(new BottomBehavior());
            }
        }, 2, null);
        org.a.a.c.a_2.a_5.a(ui, rootView);
        // Kept so showCleanResult and showResultState can reach the same CoordinatorLayout that
        // layout refers to.
        root = (CoordinatorLayout) rootView;
        return root;
    }

    public RecyclerView getRecycler() {
        return recycler;
    }

    /**
     * Needs an adapter set through setAdapter first; the call goes straight to that adapter for
     * one position.
     */
    public final void notifyItemChanged(int position) {
        recycler.getAdapter().notifyItemChanged(position);
    }

    /**
     * Unchecked cast from the stored wildcard type so callers can pass a Boolean; the object is
     * the one last given to setCheckedCallback, or CheckedNoop.
     */
    public Function1<Boolean, Object> getCheckedCallback() {
        return (Function1<Boolean, Object>) checkedCallback;
    }

    public Function0<Object> getButtonAction() {
        return (Function0<Object>) buttonAction;
    }

    /**
     * Replacing the action takes effect on the next icon or button click, because no handler keeps
     * its own copy.
     */
    public final void setButtonAction(Function0<? extends Object> action) {
        buttonAction = action;
    }

    public final void setCheckedCallback(Function1<? super Boolean, ? extends Object> callback) {
        checkedCallback = callback;
    }

    /**
     * Must be called before notifyItemChanged, clearRecycler or startIconAnimation, which all use
     * recycler.getAdapter().
     */
    public final void setAdapter(RecyclerView.Adapter<?> adapter) {
        recycler.setAdapter(adapter);
    }

    public final void setStatus(CharSequence status) {
        statusText.setText(status);
    }

    public final void setProcess(String process) {
        processText.setText((CharSequence) process);
    }

    /**
     * Both ids are assigned before loadAd, so the request is made with this pair.
     */
    public final void setAdIds(String fbId, String mobId) {
        screenAdView.setFbId(fbId);
        screenAdView.setMobId(mobId);
        screenAdView.loadAd();
    }

    /**
     * completed is passed to highlightNumbers together with the text, and the result replaces
     * resultText's content.
     */
    public final void setResult(String result, boolean completed) {
        resultText.setText(highlightNumbers(result, completed));
    }

    /**
     * Lets callers mark the run finished or unfinished outside the animation chain; the next
     * showCleanResult, or the end of animateScreenAdIn, overwrites it.
     */
    public final void setCleaned(boolean cleaned) {
        this.cleaned = cleaned;
    }

    /**
     * Raw-typed variant of buildView that returns the same root as a View.
     */
    public View b(e_2 ui) {
        return (View) buildView(ui);
    }

    public CheckBox getCheckbox() {
        return checkbox;
    }

    public final void setAppsText(String text) {
        appsText.setText((CharSequence) text);
    }

    public TextView getProcessText() {
        return processText;
    }

    public final void setCleanedText(String cleaned) {
        cleanedText.setText((CharSequence) cleaned);
    }

    public final boolean isCleaned() {
        return cleaned;
    }

    /**
     * commit writes the is_first_cleaned flag to the default shared preferences synchronously, so
     * it is stored before buttonAction runs. Invoking the field directly has the same effect as
     * going through getButtonAction.
     */
    public final void completeFirstClean() {
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putBoolean("is_first_cleaned", true).commit();
        buttonAction.invoke();
    }

    /**
     * Expects iconLottie to exist, which needs buildView with a non-empty Lottie name; the overlay
     * is then shown and its looping animation started.
     */
    public final void startIconAnimation() {
        recycler.getAdapter().toString();
        r.a(iconView, doneIconRes);
        iconLottie.setVisibility(ToastUtils.visibleState(this));
        iconLottie.playAnimation();
    }

    /**
     * Hides the overlay and cancels it; playIconPulse calls this on every frame after the
     * midpoint.
     */
    public final void stopIconAnimation() {
        iconLottie.setVisibility(ToastUtils.hiddenState(this));
        iconLottie.cancelAnimation();
    }

    /**
     * Only tells the adapter that its whole data set changed; no items are removed here, so the
     * adapter's own data decides what remains.
     */
    public final void clearRecycler() {
        recycler.getAdapter().notifyDataSetChanged();
    }

    /**
     * Starts a run. cleaned goes back to false, the progress block shows, the bottom bar hides,
     * NoopClick goes to the icon, the list scrolls to position 0, and always-true touch callbacks
     * go to the list and root. It ends by starting the icon animation, so it has the same need for
     * iconLottie.
     */
    public final void showCleanResult() {
        cleaned = false;
        processLayout.setVisibility(ToastUtils.visibleState(this));
        bottomLayout.setVisibility(ToastUtils.hiddenState(this));
        o.a((View) iconView, NoopClick.INSTANCE);
        recycler.scrollToPosition(0);
        o.a((View) recycler, RecyclerTouchBlock.INSTANCE);
        o.a((View) root, RootTouchBlock.INSTANCE);
        startIconAnimation();
    }

    /**
     * Hides the progress block and list, then scales iconFrame from 1 to 0 and back to 1 on both
     * axes over 800 ms. The frame vanishes at fraction 0.5, about 400 ms in, which is where the
     * listener swaps to the finished icon unseen. When the pulse ends, animateBottomAdIn starts
     * the slide chain.
     */
    public final void playIconPulse() {
        processLayout.setVisibility(ToastUtils.hiddenState(this));
        recycler.setVisibility(ToastUtils.hiddenState(this));
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", new float[]{1.0F, 0.0F, 1.0F});
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", new float[]{1.0F, 0.0F, 1.0F});
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(iconFrame, new PropertyValuesHolder[]{scaleX, scaleY});
        animator.setDuration(800L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public final void onAnimationUpdate(ValueAnimator animation) {
                // Swap to the done icon once the frame has shrunk to nothing
                if (animation.getAnimatedFraction() >= 0.5F) {
                    // This block runs on every update from fraction 0.5 to the end, so both calls
                    // repeat each frame with the same result.
                    DeepBoostUi.this.stopIconAnimation();
                    r.a(DeepBoostUi.this.iconView, R.drawable.dv);
                }

            }
        });
        animator.addListener(new AnimatorListenerAdapter() {

            public void onAnimationEnd(Animator animation) {
                DeepBoostUi.this.animateBottomAdIn();
            }
        });
        animator.start();
    }

    /**
     * Shows only the block; processText keeps its own visibility, so after showResultState has
     * hidden it, it stays hidden.
     */
    public final void showProcess() {
        processLayout.setVisibility(ToastUtils.visibleState(this));
    }

    public final void showDeepSection() {
        deepLayout.setVisibility(ToastUtils.visibleState(this));
    }

    /**
     * Leaves the cleaning state. Setting root's touch listener to null is the one place this class
     * drops a touch callback, which ends the blocking set up in buildView and showCleanResult.
     */
    public final void showResultState() {
        recycler.setVisibility(ToastUtils.visibleState(this));
        processLayout.setVisibility(ToastUtils.hiddenState(this));
        bottomLayout.setVisibility(ToastUtils.visibleState(this));
        processText.setVisibility(ToastUtils.hiddenState(this));
        root.setOnTouchListener(null);
    }
}
