/*
 * Builds the lock-screen view tree in code with Anko: a SwipeBackLayout wrapping a relative root
 * that holds a title row, a clock and date block, an action row (junk clean, battery column,
 * memory clean), a remaining-time label, an AdView, a slogan and a frame added last. createLayout
 * must run first, because it fills the four fields that the public setters, getContainer and the
 * overflow popup read later. Siblings are positioned by small integer view ids (1 to 7) that the
 * RelativeLayout rule classes below refer to, so an id and the rules naming it must change
 * together. Each params class is a Function1 handed to a parent's lparams to set margins and rules
 * for one child, and each click class starts an activity from the captured AnkoContext.
 */
package com.peldevia.deepcleaner.views.deepboost;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qisike.cleanpro.R;
import com.peldevia.deepcleaner.util.OverlayDialogs;
import com.peldevia.deepcleaner.views.activities.BatterySaveActivity;
import com.peldevia.deepcleaner.views.activities.JunkCleanActivity;
import com.peldevia.deepcleaner.views.activities.MemoryCleanActivity;
import com.peldevia.deepcleaner.views.activities.ScreenLockActivity;
import com.peldevia.deepcleaner.views.widgets.AdView;
import com.peldevia.uikit.ToastUtils;
import com.peldevia.uikit.widgets.SloganView;
import com.peldevia.uikit.widgets.SwipeBackLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.a.a.b_2;
import org.a.a.c_2;
import org.a.a.e_2;
import org.a.a.j;
import org.a.a.k;
import org.a.a.o;
import org.a.a.r;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko._LinearLayout;
import org.jetbrains.anko._RelativeLayout;
import org.jetbrains.anko.internals.AnkoInternals;

public final class ScreenLockLayout extends UiComponent<ScreenLockActivity> {
  /**
   * Assigned in createLayout to the label under the battery icon; it is null until then, so
   * setBatteryText called before the layout is built throws NullPointerException.
   */
  private TextView batteryText;
  /**
   * Label placed below the action row (rule BELOW id 5); written by setRemainText and shown or
   * hidden by setRemainVisible.
   */
  private TextView remainText;
  /**
   * Frame added to root after every other child, so it draws above them; returned by getContainer
   * and passed to OverlayDialogs.addBannerView when an overflow menu item is picked.
   */
  private FrameLayout container;
  /**
   * Kept so OverflowMenuAction can anchor its popup and take a Context, since that action never
   * uses the View argument it receives.
   */
  private ImageView overflowButton;

  /**
   * Delegates to createLayout, which also attaches the finished tree to ui before returning it.
   */
  @Override public View buildView(e_2 ui) {
    return createLayout(ui);
  }

  /**
   * Every child is created from its parent's wrapped context, configured, added with addView and
   * then given params through the parent's lparams, which returns the child so it can be stored in
   * a field or chained. Containers are filled before they are added to their own parent, and the
   * tree joins ui only at the end.
   */
  public SwipeBackLayout createLayout(AnkoContext<ScreenLockActivity> ui) {
    // SwipeBackLayout
    SwipeBackLayout swipe = new SwipeBackLayout(
        AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(ui), 0));
    // root layout
    _RelativeLayout root = (_RelativeLayout) c_2.a_5.c().invoke(
        AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(swipe), 0));
    r.b(root, R.drawable.aj);
    k.e(root, dipInt(16));
    // title bar
    _LinearLayout titleRow = (_LinearLayout) c_2.a_5.b().invoke(
        AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(root), 0));
    // Id 1 is what BelowBatteryParams refers to when it places the time block under this row.
    titleRow.setId(1);
    titleRow.setGravity(ToastUtils.centerVerticalGravity(titleRow));
    // overflow
    ImageView overflow = (ImageView) b_2.a_5.c().invoke(
        AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(titleRow), 0));
    r.a(overflow, R.drawable.e9);
    k.e(overflow, dipInt(16));
    // OverflowMenuAction reads overflowButton and container when it is invoked, not when it is
    // constructed, so container, assigned further down, is set by the time it runs after
    // createLayout returns.
    o.a(overflow, new OverflowMenuAction());
    AnkoInternals.INSTANCE.addView(titleRow, overflow);
    overflowButton = overflow;

    // icon
    ImageView imageView = (ImageView) b_2.a_5.c().invoke(
        AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(titleRow), 0));
    r.a(imageView, R.drawable.dr);
    AnkoInternals.INSTANCE.addView(titleRow, imageView);
    titleRow.lparams(imageView, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, new RightMarginParams());

    // text label
    TextView tvLabel = (TextView) b_2.a_5.e().invoke(
        AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(titleRow), 0));
    ToastUtils.setTextSize(tvLabel, 12.0F);
    ToastUtils.setTextColorRes(tvLabel, R.color.br);
    tvLabel.setText(R.string.ar);
    AnkoInternals.INSTANCE.addView(titleRow, tvLabel);
    // add title layout
    AnkoInternals.INSTANCE.addView(root, titleRow);
    // NegativeLeftMarginParams applies the negative of the same dipInt(16) value that is passed to
    // k.e for root above.
    root.lparams(titleRow, ViewGroup.LayoutParams.WRAP_CONTENT, dipInt(45),
        new NegativeLeftMarginParams());

    // A single Date feeds all four labels, so time, AM/PM marker, weekday and month/day describe
    // the same moment even if the clock ticks over during construction.
    Date date = new Date();
    // hh is the 12-hour field, so 14:05 shows as 02:05 and the marker from the a pattern below
    // tells the halves of the day apart; every pattern here uses the default locale.
    SimpleDateFormat format = new SimpleDateFormat("hh:mm");
    _LinearLayout timeRow = (_LinearLayout) c_2.a_5.b().invoke(
        AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(root), 0));
    // Id 2 is what TopMarginParams uses to put the action row below this time block.
    timeRow.setId(2);
    TextView tv = (TextView) b_2.a_5.e().invoke(
        AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(timeRow), 0));
    ToastUtils.setTextSize(tv, 40.0F);
    ToastUtils.setTextColorRes(tv, R.color.br);
    tv.setText(format.format(date));
    AnkoInternals.INSTANCE.addView(timeRow, tv);

    format = new SimpleDateFormat("a");
    tv = (TextView) b_2.a_5.e().invoke(
        AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(timeRow), 0));
    ToastUtils.setTextSize(tv, 14.0F);
    ToastUtils.setTextColorRes(tv, R.color.br);
    k.a(tv, dipInt(5));
    tv.setText(format.format(date));
    AnkoInternals.INSTANCE.addView(timeRow, tv);

    _RelativeLayout rRoot = (_RelativeLayout) c_2.a_5.c().invoke(
        AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(timeRow), 0));
    // E yields the short weekday name; this label gets id 3 so BelowParams can place the month/day
    // label under it.
    format = new SimpleDateFormat("E");
    tv = (TextView) b_2.a_5.e().invoke(
        AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(rRoot), 0));
    tv.setId(3);
    ToastUtils.setTextSize(tv, 14.0F);
    ToastUtils.setTextColorRes(tv, R.color.br);
    tv.setText(format.format(date));
    AnkoInternals.INSTANCE.addView(rRoot, tv);
    rRoot.lparams(tv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
        new TimeTopMarginParams());

    format = new SimpleDateFormat("MM/dd");
    tv = (TextView) b_2.a_5.e().invoke(
        AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(rRoot), 0));
    tv.setId(4);

    ToastUtils.setTextSize(tv, 14.0F);
    ToastUtils.setTextColorRes(tv, R.color.br);
    tv.setText(format.format(date));
    AnkoInternals.INSTANCE.addView(rRoot, tv);
    rRoot.lparams(tv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
        new BelowParams());
    AnkoInternals.INSTANCE.addView(timeRow, rRoot);
    // LeftMarginParams gives the weekday and date column a margin of dipInt(5) from the AM/PM
    // label before it.
    timeRow.lparams(rRoot, ViewGroup.LayoutParams.WRAP_CONTENT, j.a(), new LeftMarginParams());
    AnkoInternals.INSTANCE.addView(root, timeRow);
    // BelowBatteryParams places this block below id 1, which is the title row, with a top margin
    // of dipInt(5).
    root.lparams(timeRow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
        new BelowBatteryParams());

    // bottom action row
    _RelativeLayout actions = (_RelativeLayout) c_2.a_5.c().invoke(
        AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(root), 0));
    // Id 5 anchors CenterBelowParams, which puts the remaining-time label below this row.
    actions.setId(5);
    // junk clean
    TextView openNotice = (TextView) b_2.a_5.e().invoke(
        AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(actions), 0));
    ToastUtils.setTextColorRes(openNotice, R.color.bs);
    ToastUtils.setDrawableRes(openNotice, R.drawable.e4);
    ToastUtils.setTextSize(openNotice, 10.0F);
    openNotice.setGravity(ToastUtils.centerGravity(openNotice));
    // JunkCleanClick starts JunkCleanActivity from the context held by ui, with no extras.
    o.a(openNotice, new JunkCleanClick(ui));
    openNotice.setText(R.string.cf);
    AnkoInternals.INSTANCE.addView(actions, openNotice);
    // RightOfParams sets LEFT_OF id 7, so this label sits to the left of the battery column,
    // bottom-aligned, with a right margin of dipInt(33).
    actions.lparams(openNotice, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, new RightOfParams());
    // battery info
    _LinearLayout batteryLayout = (_LinearLayout) c_2.a_5.b().invoke(
        AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(actions), 0));
    // Id 7 is the pivot of the action row: the battery column is centred horizontally and the two
    // clean actions are laid out on its left and right.
    batteryLayout.setId(7);
    batteryLayout.setOrientation(LinearLayout.VERTICAL);
    ImageView shutIcon = (ImageView) b_2.a_5.c().invoke(
        AnkoInternals.INSTANCE.wrapContextIfNeeded(
            AnkoInternals.INSTANCE.getContext(batteryLayout), 0));
    r.a(shutIcon, R.drawable.ds);
    AnkoInternals.INSTANCE.addView(batteryLayout, shutIcon);
    batteryLayout.lparams(shutIcon, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, new BatteryIconParams(batteryLayout));

    TextView shutLabel = (TextView) b_2.a_5.e().invoke(
        AnkoInternals.INSTANCE.wrapContextIfNeeded(
            AnkoInternals.INSTANCE.getContext(batteryLayout), 0));
    ToastUtils.setTextColorRes(shutLabel, R.color.bs);
    shutLabel.setGravity(ToastUtils.centerGravity(shutLabel));
    ToastUtils.setTextSize(shutLabel, 14.0F);
    AnkoInternals.INSTANCE.addView(batteryLayout, shutLabel);
    // BatteryTextParams sets no size or margin on the label's params; invoking it hands a
    // BatterySaveClick for the whole batteryLayout to o.a. The label returned by lparams is kept
    // as batteryText.
    batteryText = batteryLayout.lparams(shutLabel, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, new BatteryTextParams(ui, batteryLayout));

    AnkoInternals.INSTANCE.addView(actions, batteryLayout);
    actions.lparams(batteryLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, CenterHorizontalParams.INSTANCE);
    // memory clean
    TextView centerTextView = (TextView) b_2.a_5.e().invoke(
        AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(actions), 0));
    TextView centerTV = centerTextView;
    ToastUtils.setTextColorRes(centerTV, R.color.bs);
    ToastUtils.setTextSize(centerTV, 10.0F);
    ToastUtils.setDrawableRes(centerTV, R.drawable.f);
    centerTV.setGravity(ToastUtils.centerGravity(centerTV));
    o.a(centerTV, new MemoryCleanClick(ui));
    centerTV.setText(R.string.ch);
    AnkoInternals.INSTANCE.addView(actions, centerTV);
    // ToggleLayoutParams puts this label RIGHT_OF id 7 with a left margin of dipInt(28),
    // bottom-aligned, on the opposite side from the junk label.
    actions.lparams(centerTV, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, new ToggleLayoutParams());
    AnkoInternals.INSTANCE.addView(root, actions);
    // TopMarginParams places the row dipInt(50) below id 2, the time block; the row's height is
    // fixed at dipInt(70).
    root.lparams(actions, j.a(), dipInt(70), new TopMarginParams());
    //bottom remain tv

    TextView tvRemain = (TextView) b_2.a_5.e().invoke(
        AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(root), 0));
    ToastUtils.setTextSize(tvRemain, 14.0F);
    ToastUtils.setTextColorRes(tvRemain, R.color.br);
    AnkoInternals.INSTANCE.addView(root, tvRemain);
    remainText = root.lparams(tvRemain, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, new CenterBelowParams());

    // native ad
    AdView adView = new AdView(
        AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(root), 0), null);
    // The id is read from a string resource and set before loadAd is called on the AdView that
    // lparams returns below.
    adView.setFbId(adView.getResources().getString(R.string.c6));
    AnkoInternals.INSTANCE.addView(root, adView);
    // BottomAlignParams keeps the ad above id 6, the slogan, with a bottom margin of dipInt(32).
    root.lparams(adView, j.a(),
        ViewGroup.LayoutParams.WRAP_CONTENT, new BottomAlignParams()).loadAd();
    // slogan
    SloganView tbSlogan = new SloganView(
        AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(root), 0));
    // The ad's ABOVE rule names id 6, so this id is what stacks the ad on top of the slogan.
    tbSlogan.setId(6);
    r.b(tbSlogan, R.string.d6);
    ToastUtils.setTextSize(tbSlogan, 14.0F);
    AnkoInternals.INSTANCE.addView(root, tbSlogan);
    root.lparams(tbSlogan, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
        new BottomCenterParams());

    FrameLayout container = (FrameLayout) c_2.a_5.a().invoke(
        AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(root), 0));
    AnkoInternals.INSTANCE.addView(root, container);
    // NoOpParamsConfigurer adds no rules or margins, so the frame keeps the sizes given here and
    // the root's default top-left position.
    this.container = root.lparams(container, j.a(), j.a(),
        NoOpParamsConfigurer.INSTANCE);

    // root goes into the swipe wrapper first, and only then is the wrapper added to ui, so ui
    // receives the completed tree.
    AnkoInternals.INSTANCE.addView(swipe, root);
    AnkoInternals.INSTANCE.addView(ui, swipe);
    return swipe;
  }

  /**
   * Styles the text from its first digit to the end with R.style.j_. For "Left 12h 30m" the first
   * digit is at index 5, so characters 5 to 12 take the style and "Left " stays plain; text with
   * no digit is shown unstyled.
   */
  public void setRemainText(String text) {
    SpannableString spannable = new SpannableString(text);
    Pattern pattern = Pattern.compile("\\d");
    Matcher matcher = pattern.matcher(text);
    // find() stops at the first match, so at most one span is set and it always runs to the end of
    // the string.
    if (matcher.find()) {
      spannable.setSpan(new TextAppearanceSpan(getContext(), R.style.j_), matcher.start(),
          text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }
    remainText.setText(spannable);
  }

  /**
   * Both states come from ToastUtils with this component as argument; remainText must already
   * exist, so call this only after createLayout.
   */
  public void setRemainVisible(boolean visible) {
    remainText.setVisibility(visible ? ToastUtils.visibleState(this) : ToastUtils.hiddenState(this));
  }

  public void setBatteryText(String text) {
    batteryText.setText(text);
  }

  public FrameLayout getContainer() {
    return container;
  }

  /**
   * Gives the weekday label a top margin of dipInt(9) inside its relative column.
   */
  private class TimeTopMarginParams
      implements Function1<RelativeLayout.LayoutParams, Unit> {
    @Override public Unit invoke(RelativeLayout.LayoutParams receiver) {
      receiver.topMargin = dipInt(9);
      return Unit.INSTANCE;
    }
  }

  private class LeftMarginParams
      implements Function1<LinearLayout.LayoutParams, Unit> {
    @Override public Unit invoke(LinearLayout.LayoutParams receiver) {
      receiver.leftMargin = dipInt(5);
      return Unit.INSTANCE;
    }
  }

  /**
   * Puts the month/day label under id 3, the weekday; RelativeLayout resolves the rule only
   * against siblings, so both labels must stay in the same column.
   */
  private class BelowParams implements Function1<RelativeLayout.LayoutParams, Unit> {
    @Override public Unit invoke(RelativeLayout.LayoutParams receiver) {
      receiver.addRule(RelativeLayout.BELOW, 3);
      return Unit.INSTANCE;
    }
  }

  /**
   * Keeps the AnkoContext passed at construction and starts MemoryCleanActivity from its context
   * with no extras.
   */
  private class MemoryCleanClick implements Function1<View, Unit> {
    private final AnkoContext<ScreenLockActivity> ui;

    MemoryCleanClick(AnkoContext<ScreenLockActivity> ui) {
      this.ui = ui;
    }

    @Override public Unit invoke(View v) {
      AnkoInternals.internalStartActivity(ui.getCtx(), MemoryCleanActivity.class, new Pair[0]);
      return Unit.INSTANCE;
    }
  }

  private class ToggleLayoutParams
      implements Function1<RelativeLayout.LayoutParams, Unit> {
    @Override public Unit invoke(RelativeLayout.LayoutParams receiver) {
      receiver.addRule(RelativeLayout.RIGHT_OF, 7);
      receiver.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      receiver.leftMargin = dipInt(28);
      return Unit.INSTANCE;
    }
  }

  private class RightOfParams
      implements Function1<RelativeLayout.LayoutParams, Unit> {
    @Override public Unit invoke(RelativeLayout.LayoutParams receiver) {
      receiver.addRule(RelativeLayout.LEFT_OF, 7);
      receiver.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      receiver.rightMargin = dipInt(33);
      return Unit.INSTANCE;
    }
  }

  /**
   * Ignores the params it receives; calling it is used only to hand a BatterySaveClick for row to
   * o.a.
   */
  private class BatteryTextParams
      implements Function1<LinearLayout.LayoutParams, Unit> {
    private final AnkoContext<ScreenLockActivity> ui;
    private final LinearLayout row;

    BatteryTextParams(AnkoContext<ScreenLockActivity> ui, LinearLayout row) {
      this.ui = ui;
      this.row = row;
    }

    @Override public Unit invoke(LinearLayout.LayoutParams receiver) {
      // Makes the whole battery column open the battery saver.
      final class BatterySaveClick implements Function1<View, Unit> {
        @Override public Unit invoke(View v) {
          AnkoInternals.internalStartActivity(ui.getCtx(), BatterySaveActivity.class, new Pair[0]);
          return Unit.INSTANCE;
        }
      }
      o.a(row, new BatterySaveClick());
      return Unit.INSTANCE;
    }
  }

  /**
   * Gives the battery icon a bottom margin of dipInt(10) and a gravity computed from row by
   * ToastUtils.centerGravity.
   */
  private class BatteryIconParams
      implements Function1<LinearLayout.LayoutParams, Unit> {
    private final LinearLayout row;

    BatteryIconParams(LinearLayout row) {
      this.row = row;
    }

    @Override public Unit invoke(LinearLayout.LayoutParams receiver) {
      receiver.bottomMargin = dipInt(10);
      receiver.gravity = ToastUtils.centerGravity(row);
      return Unit.INSTANCE;
    }
  }

  private class RightMarginParams
      implements Function1<LinearLayout.LayoutParams, Unit> {
    @Override public Unit invoke(LinearLayout.LayoutParams receiver) {
      receiver.rightMargin = dipInt(20);
      return Unit.INSTANCE;
    }
  }

  private class NegativeLeftMarginParams
      implements Function1<RelativeLayout.LayoutParams, Unit> {
    @Override public Unit invoke(RelativeLayout.LayoutParams receiver) {
      receiver.leftMargin = -dipInt(16);
      return Unit.INSTANCE;
    }
  }

  /**
   * Builds a new PopupMenu on each invocation, anchored to overflowButton and filled from
   * R.menu.b.
   */
  private class OverflowMenuAction implements Function1<View, Unit> {
    @Override public Unit invoke(View v) {
      PopupMenu popupMenu = new PopupMenu(overflowButton.getContext(), overflowButton);
      popupMenu.inflate(R.menu.b);
      popupMenu.show();
      // The listener treats every item the same way, without checking which one was picked, and
      // returns addBannerView's result as its handled flag.
      popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
        @Override public boolean onMenuItemClick(MenuItem item) {
          return OverlayDialogs.addBannerView(overflowButton.getContext(), container);
        }
      });
      return Unit.INSTANCE;
    }
  }

  private class TopMarginParams
      implements Function1<RelativeLayout.LayoutParams, Unit> {
    @Override public Unit invoke(RelativeLayout.LayoutParams receiver) {
      receiver.addRule(RelativeLayout.BELOW, 2);
      receiver.topMargin = dipInt(50);
      return Unit.INSTANCE;
    }
  }

  private class BottomAlignParams
      implements Function1<RelativeLayout.LayoutParams, Unit> {
    @Override public Unit invoke(RelativeLayout.LayoutParams receiver) {
      receiver.addRule(RelativeLayout.ABOVE, 6);
      receiver.bottomMargin = dipInt(32);
      return Unit.INSTANCE;
    }
  }

  /**
   * Static singleton because it reads no outer state; the margin-setting params classes need the
   * outer instance to call dipInt.
   */
  private static final class CenterHorizontalParams
      implements Function1<RelativeLayout.LayoutParams, Unit> {
    static final CenterHorizontalParams INSTANCE = new CenterHorizontalParams();

    @Override public Unit invoke(RelativeLayout.LayoutParams $receiver) {
      $receiver.addRule(RelativeLayout.CENTER_HORIZONTAL);
      return Unit.INSTANCE;
    }
  }

  /**
   * Leaves the frame's params exactly as lparams created them.
   */
  private static final class NoOpParamsConfigurer
      implements Function1<RelativeLayout.LayoutParams, Unit> {
    static final NoOpParamsConfigurer INSTANCE = new NoOpParamsConfigurer();

    @Override public Unit invoke(RelativeLayout.LayoutParams receiver) {
      return Unit.INSTANCE;
    }
  }

  /**
   * Anchors the slogan to the root's bottom centre with a bottom margin of dipInt(16); the ad
   * stacks above it through id 6.
   */
  private class BottomCenterParams
      implements Function1<RelativeLayout.LayoutParams, Unit> {
    @Override public Unit invoke(RelativeLayout.LayoutParams $receiver) {
      $receiver.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      $receiver.addRule(RelativeLayout.CENTER_HORIZONTAL);
      $receiver.bottomMargin = dipInt(16);
      return Unit.INSTANCE;
    }
  }

  private class BelowBatteryParams
      implements Function1<RelativeLayout.LayoutParams, Unit> {
    @Override public Unit invoke(RelativeLayout.LayoutParams receiver) {
      receiver.topMargin = dipInt(5);
      receiver.addRule(RelativeLayout.BELOW, 1);
      return Unit.INSTANCE;
    }
  }

  /**
   * Starts JunkCleanActivity from the captured context with no extras, whichever view is passed
   * in.
   */
  private class JunkCleanClick implements Function1<View, Unit> {
    private final AnkoContext<ScreenLockActivity> ui;

    JunkCleanClick(AnkoContext<ScreenLockActivity> ui) {
      this.ui = ui;
    }

    @Override public Unit invoke(View v) {
      AnkoInternals.internalStartActivity(ui.getCtx(), JunkCleanActivity.class, new Pair[0]);
      return Unit.INSTANCE;
    }
  }

  /**
   * Centres the remaining-time label horizontally under id 5, the action row, with a top margin of
   * dipInt(10).
   */
  private class CenterBelowParams
      implements Function1<RelativeLayout.LayoutParams, Unit> {
    @Override public Unit invoke(RelativeLayout.LayoutParams receiver) {
      receiver.addRule(RelativeLayout.CENTER_HORIZONTAL);
      receiver.addRule(RelativeLayout.BELOW, 5);
      receiver.topMargin = dipInt(10);
      return Unit.INSTANCE;
    }
  }
}
