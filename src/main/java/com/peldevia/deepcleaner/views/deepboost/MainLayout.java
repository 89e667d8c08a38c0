/*
 * Builds the main screen in code: a LinearLayout holding a toolbar above a DrawerLayout, whose
 * content is a grid of feature tiles with status readings and whose start-side drawer lists
 * shortcut rows. createLayout makes the toolbar first, then buildMainContent and buildShortcuts
 * fill the DrawerLayout, and last it ties an ActionBarDrawerToggle to the toolbar. The views that
 * show readings are kept in fields that the getters hand out only after that build. rotateArc
 * spins the arc image, and a click on the top row runs whichever action setAction stored last.
 * Sibling views point at each other through fixed numeric ids in RelativeLayout rules.
 */
package com.peldevia.deepcleaner.views.deepboost;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.qisike.cleanpro.R;
import com.peldevia.deepcleaner.views.activities.AppManagerActivity;
import com.peldevia.deepcleaner.views.activities.BatterySaveActivity;
import com.peldevia.deepcleaner.views.activities.JunkCleanActivity;
import com.peldevia.deepcleaner.views.activities.MainActivity;
import com.peldevia.deepcleaner.views.activities.MemoryCleanActivity;
import com.peldevia.deepcleaner.views.widgets.AdView;
import com.peldevia.uikit.ToastUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.a.a.ab;
import org.a.a.ad;
import org.a.a.ae;
import org.a.a.b_2;
import org.a.a.c_2;
import org.a.a.e_2;
import org.a.a.k;
import org.a.a.o;
import org.a.a.r;
import org.a.a.s;

/**
 * The view fields below stay null until createLayout runs, so every getter and rotateArc depends
 * on buildView having been called first.
 */
public final class MainLayout extends UiComponent<MainActivity> {
  /**
   * Assigned in createLayout from the toolbar view. Both reads inside createLayout re-check it and
   * throw the Kotlin uninitialized-property exception if it is null.
   */
  public Toolbar toolBar;
  /**
   * tvCPUTemp and tvBatteryTemp hold the right-edge texts aligned with the top and bottom of icon
   * 7. tvNetUp and tvNetDown do the same for icon 11.
   */
  public TextView tvCPUTemp;
  public TextView tvBatteryTemp;
  public TextView tvNetUp;
  public TextView tvNetDown;
  /**
   * Holds the bold percentage text with id 100, which starts at "15%". tvDisk holds the small text
   * centred below it.
   */
  public TextView tvFreeMemory;
  public TextView tvDisk;
  private ImageView ivArc;
  /**
   * Null until the first rotateArc call. It is read only to check whether a spin is still running,
   * and each new spin replaces it.
   */
  private ObjectAnimator arcAnimator;
  /**
   * Starts as the shared no-op, so a click on the top row does nothing until setAction supplies a
   * real action.
   */
  private Function0<?> action = (Function0) NoOpAction.INSTANCE;
  // Drawer entries as (icon, title) pairs; the position selects the action in ShortcutClickHandler.
  private final List<Pair<Integer, Integer>> shortcuts = CollectionsKt.listOf(new Pair[]{TuplesKt.to(Integer.valueOf(R.drawable.eg),
          Integer.valueOf(R.string.cx)),
          TuplesKt.to(Integer.valueOf(R.drawable.ef), Integer.valueOf(R.string.cw)),
          TuplesKt.to(Integer.valueOf(R.drawable.eb), Integer.valueOf(R.string.cv)),
          TuplesKt.to(Integer.valueOf(R.drawable.dx), Integer.valueOf(R.string.ct)),
          TuplesKt.to(Integer.valueOf(R.drawable.ee), Integer.valueOf(R.string.cu))});

  /**
   * Builds the whole tree under ui and returns the root LinearLayout. It must run before any
   * getter, since every view field is assigned here or in the two build methods it calls.
   */
  public LinearLayout createLayout(e_2<MainActivity> ui) {
    Intrinsics.checkNotNullParameter(ui, "ui");
    ViewManager parent = (ViewManager) ui;
    View root = (View) org.a.a.a_2.a_5.a().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(parent), 0));
    ab column = (ab) root;
    ViewManager columnParent = (ViewManager) column;
    View toolbarView = (View) org.a.a.a.a.a_2.a_5.a().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(columnParent), R.style.j6));
    org.a.a.a.a.e toolbarNode = (org.a.a.a.a.e) toolbarView;
    org.a.a.a.a.b.a((Toolbar)toolbarNode, R.string.ar);
    r.b((View)toolbarNode, R.color.br);
    // setElevation exists only from API 21, so older devices get a toolbar without elevation.
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      toolbarNode.setElevation(this.dipFloat(10.0F));
    }

    org.a.a.c.a_2.a_5.a(columnParent, toolbarView);
    // ToolbarHeightSetter replaces the height with a theme dimension when that attribute resolves;
    // the returned view becomes toolBar.
    this.toolBar = ((Toolbar)ab.a(column, toolbarView, org.a.a.j.a(), 0, new ToolbarHeightSetter(column, ui, this, ui), 2, null));
    Toolbar toolbar = this.toolBar;
    if (toolbar == null) {
      Intrinsics.throwUninitializedPropertyAccessException("toolBar");
    }

    toolbar.setTitleTextColor(Color.parseColor("#6ED8CA"));
    ViewManager contentParent = (ViewManager)column;
    View contentView = (View)org.a.a.e.a.a_2.a_5.a().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(contentParent), 0));
    org.a.a.e.a.c container = (org.a.a.e.a.c)contentView;
    // Main content is added before the drawer list because a DrawerLayout expects its content as
    // the first child and the gravity-marked drawer after it. Swapping these two calls breaks that
    // layout.
    this.buildMainContent(container, ui);
    this.buildShortcuts(container, ui);
    org.a.a.c.a_2.a_5.a(contentParent, contentView);
    // The DrawerLayout is a sibling of the toolbar in the root LinearLayout, so the open drawer
    // covers the content area and not the toolbar.
    DrawerLayout layout = (DrawerLayout)ab.a(column, contentView, org.a.a.j.a(), org.a.a.j.a(), null, 4, null);
    Activity activity = ui.b();
    Toolbar drawerToolbar = this.toolBar;
    if (drawerToolbar == null) {
      Intrinsics.throwUninitializedPropertyAccessException("toolBar");
    }

    ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(activity, layout, drawerToolbar, 0, 0);
    // syncState must follow construction so the navigation icon matches the drawer's current
    // state. Registering the toggle as a listener keeps the icon in step while the drawer slides.
    drawerToggle.syncState();
    layout.addDrawerListener((DrawerLayout.DrawerListener)drawerToggle);
    org.a.a.c.a_2.a_5.a(parent, root);
    return (LinearLayout)root;
  }

  /**
   * Fills the drawer: a white list that starts with a header row with empty text, followed by one
   * text row per shortcuts entry. Each row is wired to a ShortcutClickHandler that knows the row's
   * position.
   */
  private final void buildShortcuts(org.a.a.e.a.c container, e_2<MainActivity> ui) {
    ViewManager parent = (ViewManager)container;
    View scroll = (View)org.a.a.a_2.a_5.a().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(parent), 0));
    ab column = (ab)scroll;
    r.a(column, Color.WHITE);
    ViewManager columnParent = (ViewManager)column;
    // The header's text is empty, so the header shows only what the icon, background and padding
    // calls below give it.
    CharSequence headerText = (CharSequence)"";
    View headerView = (View)b_2.a_5.e().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(columnParent), 0));
    TextView header = (TextView)headerView;
    r.b((View)header, R.drawable.ag);
    r.a(header, Color.WHITE);
    ToastUtils.setTextSizeSp(header, 20.0F);
    ToastUtils.setRowIcon(header, R.drawable.dp);
    header.setGravity(ToastUtils.rowGravity((View)header));
    header.setCompoundDrawablePadding(this.dip(10));
    k.e((View)header, this.dip(7));
    k.a((View)header, this.dip(16));
    header.setText(headerText);
    org.a.a.c.a_2.a_5.a(columnParent, headerView);
    ab.a(column, (View)((TextView)headerView), org.a.a.j.a(), 0, null, 6, (Object)null);
    Iterable shortcutItems = (Iterable)this.shortcuts;
    // position counts from 0 in list order and becomes the index that ShortcutClickHandler
    // switches on, so entry 0 maps to case 0 and entry 4 to case 4. Reordering shortcuts changes
    // which action a row runs, and a sixth entry would reach the handler's default and do nothing.
    int position = 0;
    Iterator iterator = shortcutItems.iterator();

    while(iterator.hasNext()) {
      Object next = iterator.next();
      int index = position++;
      Pair item = (Pair)next;
      ViewManager rowParent = (ViewManager)column;
      // Each Pair holds an icon drawable id first and a title string id second; the title is
      // applied after the handler is attached.
      int titleRes = ((Number)item.getSecond()).intValue();
      View rowView = (View)b_2.a_5.e().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(rowParent), 0));
      TextView row = (TextView)rowView;
      r.a(row, Color.parseColor("#91A4A2"));
      ToastUtils.setTextSizeSp(row, 14.0F);
      ToastUtils.setRowIcon(row, ((Number)item.getFirst()).intValue());
      row.setGravity(ToastUtils.rowGravity((View)row));
      row.setCompoundDrawablePadding(this.dip(10));
      k.b((View)row, this.dip(10));
      k.d((View)row, k.a((View)row));
      k.a((View)row, this.dip(7));
      // Every row gets its own handler with its index and Pair, so clicks are told apart by
      // position, not by view.
      o.a(row, new ShortcutClickHandler(row, item, index, column, this, ui));
      row.setText(titleRes);
      org.a.a.c.a_2.a_5.a(rowParent, rowView);
      // LeftMarginSetter indents each row by the owner's dip(7).
      ab.a(column, rowView, org.a.a.j.a(), 0, new LeftMarginSetter(column, this, ui), 2, null);
    }

    org.a.a.c.a_2.a_5.a(parent, scroll);
    // The drawer takes 65% of the screen width, e.g. 720 px wide gives 468 px. Gravity.START marks
    // this child as the drawer.
    org.a.a.e.a.c.a(container, scroll, (int)(this.screenWidth(container) * 0.65F), org.a.a.j.a(), Gravity.START, null, 8, null);
  }

  /**
   * Builds the drawer's main content: a top row with an icon, a spinning arc, a percentage and a
   * unit text, then a two-by-two grid of feature tiles. Below the grid come two divider-led
   * sections, each with a label, an icon and two right-aligned readings, with an ad view between
   * them. Placement comes entirely from RelativeLayout rules that name siblings by id, so the ids
   * set here must stay unique and in step with those rules. At the end TextStyler restyles text
   * views by id.
   */
  private final void buildMainContent(org.a.a.e.a.c container, e_2<MainActivity> ui) {
    ViewManager parent = (ViewManager)container;
    View scroll = (View)c_2.a_5.d().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(parent), 0));
    ae frame = (ae)scroll;
    ViewManager frameParent = (ViewManager)frame;
    View contentRoot = (View)c_2.a_5.c().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(frameParent), 0));
    ad content = (ad)contentRoot;
    ViewManager contentParent = (ViewManager)content;
    View topRow = (View)c_2.a_5.c().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(contentParent), 0));
    ad topRowLayout = (ad)topRow;
    // Ids in use: 1 top row, 100 percentage, 2 to 5 tiles, 21 and 22 dividers, 6 and 10 section
    // labels, 7 and 11 section icons, 8 ad. Id 1 is what the first tile row uses as its BELOW
    // anchor.
    topRowLayout.setId(1);
    ViewManager iconParent = (ViewManager)topRowLayout;
    View iconView = (View)b_2.a_5.c().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(iconParent), 0));
    r.a((ImageView)iconView, R.drawable.es);
    org.a.a.c.a_2.a_5.a(iconParent, iconView);
    final class TopCenterLayout extends Lambda implements Function1 {
      TopCenterLayout() {
        super(1);
      }

      @Override
      public Object invoke(Object v) {
        this.invoke((LayoutParams)v);
        return Unit.INSTANCE;
      }

      public final void invoke(LayoutParams params) {
        // The 148 dp top margin drops the percentage below the icon drawn above it.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.topMargin = MainLayout.this.dip(148);
      }
    }

    // The icon keeps its default params, because NoOpLayoutInit only null-checks them.
    ad.a(topRowLayout, iconView, 0, 0, NoOpLayoutInit.INSTANCE, 3, null);
    ViewManager arcParent = (ViewManager)topRowLayout;
    View arcView = (View)b_2.a_5.c().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(arcParent), 0));
    r.a((ImageView)arcView, R.drawable.er);
    org.a.a.c.a_2.a_5.a(arcParent, arcView);
    // The arc is centred in the row; the reference is kept so rotateArc can spin it.
    this.ivArc = (ImageView)ad.a(topRowLayout, arcView, 0, 0, CenterInParent.INSTANCE, 3, null);
    ViewManager percentParent = (ViewManager)topRowLayout;
    // Initial text only; getFreeMemory exposes this view so callers can replace it.
    CharSequence percentLabel = (CharSequence)"15%";
    View percentView = (View)b_2.a_5.e().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(percentParent), 0));
    TextView percent = (TextView)percentView;
    percent.setTypeface(Typeface.DEFAULT_BOLD);
    ToastUtils.setTextColorRes(percent, R.color.br);
    ToastUtils.setTextSizeSp(percent, 18.0F);
    // BelowPercentLayout anchors the unit text to id 100. Id 100 lies outside both TextStyler
    // ranges, so the bold 18 sp style set here is kept.
    percent.setId(100);
    percent.setText(percentLabel);
    org.a.a.c.a_2.a_5.a(percentParent, percentView);
    this.tvFreeMemory = (TextView)ad.a(topRowLayout, percentView, 0, 0, new TopCenterLayout(), 3, null);
    ViewManager unitParent = (ViewManager)topRowLayout;
    View unitView = (View)b_2.a_5.e().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(unitParent), 0));
    TextView unit = (TextView)unitView;
    ToastUtils.setTextColorRes(unit, R.color.br);
    ToastUtils.setTextSizeSp(unit, 11.0F);
    org.a.a.c.a_2.a_5.a(unitParent, unitView);
    final class BelowPercentLayout extends Lambda implements Function1 {
      BelowPercentLayout() {
        super(1);
      }

      @Override
      public Object invoke(Object v) {
        this.invoke((LayoutParams)v);
        return Unit.INSTANCE;
      }

      public final void invoke(LayoutParams params) {
        // Below the percentage view (id 100), centred horizontally.
        params.addRule(RelativeLayout.BELOW, 100);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
      }
    }

    // The unit text below the percentage is stored as tvDisk and exposed through getDisk.
    this.tvDisk = (TextView)ad.a(topRowLayout, unitView, 0, 0, new BelowPercentLayout(), 3, null);
    final class RefreshClick extends Lambda implements Function1 {
      RefreshClick() {
        super(1);
      }

      @Override
      public Object invoke(Object v) {
        this.invoke((View)v);
        return Unit.INSTANCE;
      }

      /**
       * Reads action at click time rather than at build time, so a setAction call made after the
       * layout is built still takes effect.
       */
      public final void invoke(View clicked) {
        MainLayout.this.getAction().invoke();
      }
    }

    // RefreshClick goes with the whole top row, not with the arc alone.
    o.a(topRowLayout, new RefreshClick());
    org.a.a.c.a_2.a_5.a(contentParent, topRow);
    final class TopRowLayout extends Lambda implements Function1 {
      TopRowLayout() {
        super(1);
      }

      @Override
      public Object invoke(Object v) {
        this.invoke((LayoutParams)v);
        return Unit.INSTANCE;
      }

      public final void invoke(LayoutParams params) {
        params.topMargin = MainLayout.this.dip(20);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
      }
    }

    // The top row sits 20 dp below the top of content and is centred horizontally.
    ad.a(content, topRow, 0, 0, new TopRowLayout(), 3, null);
    ViewManager cleanParent = (ViewManager)content;
    View cleanView = (View)b_2.a_5.e().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(cleanParent), 0));
    TextView cleanText = (TextView)cleanView;
    cleanText.setId(2);
    ToastUtils.setTileIcon(cleanText, R.drawable.e1);
    final class JunkClick extends Lambda implements Function1 {
      JunkClick() {
        super(1);
      }

      @Override
      public Object invoke(Object v) {
        this.invoke((View)v);
        return Unit.INSTANCE;
      }

      /**
       * ui.a() is fetched when the tile is clicked and passed with the activity class and an empty
       * Pair array; the other three tiles follow the same pattern with their own classes.
       */
      public final void invoke(View clicked) {
        org.a.a.c.a_2.b(ui.a(), JunkCleanActivity.class, new Pair[0]);
      }
    }

    o.a(cleanText, new JunkClick());
    cleanText.setText(R.string.cf);
    org.a.a.c.a_2.a_5.a(cleanParent, cleanView);
    final class BelowTopRowLayout extends Lambda implements Function1 {
      BelowTopRowLayout() {
        super(1);
      }

      @Override
      public Object invoke(Object v) {
        this.invoke((LayoutParams)v);
        return Unit.INSTANCE;
      }

      public final void invoke(LayoutParams params) {
        // The junk tile opens the first grid row directly below the top row (id 1). With no
        // RIGHT_OF rule it stays at the left edge.
        params.addRule(RelativeLayout.BELOW, 1);
      }
    }

    // Each tile is given half of screenWidth(content), e.g. 1080 gives 540, so two tiles fit
    // across. Integer division drops an odd pixel, so 1081 also gives 540.
    ad.a(content, cleanView, this.screenWidth(content) / 2, 0, new BelowTopRowLayout(), 2, null);
    ViewManager memParent = (ViewManager)content;
    View memView = (View)b_2.a_5.e().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(memParent), 0));
    TextView memText = (TextView)memView;
    memText.setId(3);
    ToastUtils.setTileIcon(memText, R.drawable.e6);
    final class MemoryClick extends Lambda implements Function1 {
      MemoryClick() {
        super(1);
      }

      @Override
      public Object invoke(Object v) {
        this.invoke((View)v);
        return Unit.INSTANCE;
      }

      public final void invoke(View clicked) {
        org.a.a.c.a_2.b(ui.a(), MemoryCleanActivity.class, new Pair[0]);
      }
    }

    o.a(memText, new MemoryClick());
    memText.setText(R.string.ch);
    org.a.a.c.a_2.a_5.a(memParent, memView);
    final class RightOfJunkLayout extends Lambda implements Function1 {
      RightOfJunkLayout() {
        super(1);
      }

      @Override
      public Object invoke(Object v) {
        this.invoke((LayoutParams)v);
        return Unit.INSTANCE;
      }

      public final void invoke(LayoutParams params) {
        params.addRule(RelativeLayout.BELOW, 1);
        // This tile sits beside the junk tile (id 2) in the first grid row.
        params.addRule(RelativeLayout.RIGHT_OF, 2);
      }
    }

    ad.a(content, memView, this.screenWidth(content) / 2, 0, new RightOfJunkLayout(), 2, null);
    ViewManager batParent = (ViewManager)content;
    View batView = (View)b_2.a_5.e().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(batParent), 0));
    TextView batText = (TextView)batView;
    batText.setId(4);
    ToastUtils.setTileIcon(batText, R.drawable.dn);
    final class BatteryClick extends Lambda implements Function1 {
      BatteryClick() {
        super(1);
      }

      @Override
      public Object invoke(Object v) {
        this.invoke((View)v);
        return Unit.INSTANCE;
      }

      public final void invoke(View clicked) {
        org.a.a.c.a_2.b(ui.a(), BatterySaveActivity.class, new Pair[0]);
      }
    }

    o.a(batText, new BatteryClick());
    batText.setText(R.string.ax);
    org.a.a.c.a_2.a_5.a(batParent, batView);
    final class BelowMemoryLayout extends Lambda implements Function1 {
      BelowMemoryLayout() {
        super(1);
      }

      @Override
      public Object invoke(Object v) {
        this.invoke((LayoutParams)v);
        return Unit.INSTANCE;
      }

      public final void invoke(LayoutParams params) {
        // The battery tile starts the second grid row: below the junk tile (id 2) with a 10 dp
        // gap, at the left edge.
        params.addRule(RelativeLayout.BELOW, 2);
        params.topMargin = MainLayout.this.dip(10);
      }
    }

    ad.a(content, batView, this.screenWidth(content) / 2, 0, new BelowMemoryLayout(), 2, null);
    ViewManager appParent = (ViewManager)content;
    View appView = (View)b_2.a_5.e().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(appParent), 0));
    TextView appText = (TextView)appView;
    appText.setId(5);
    ToastUtils.setTileIcon(appText, R.drawable.dm);
    final class AppClick extends Lambda implements Function1 {
      AppClick() {
        super(1);
      }

      @Override
      public Object invoke(Object v) {
        this.invoke((View)v);
        return Unit.INSTANCE;
      }

      public final void invoke(View clicked) {
        org.a.a.c.a_2.b(ui.a(), AppManagerActivity.class, new Pair[0]);
      }
    }

    o.a(appText, new AppClick());
    appText.setText(R.string.ao);
    org.a.a.c.a_2.a_5.a(appParent, appView);
    final class BelowBatteryLayout extends Lambda implements Function1 {
      BelowBatteryLayout() {
        super(1);
      }

      @Override
      public Object invoke(Object v) {
        this.invoke((LayoutParams)v);
        return Unit.INSTANCE;
      }

      public final void invoke(LayoutParams params) {
        // The app tile completes the second row: it is placed below id 2, right of the battery
        // tile (id 4), with the same 10 dp gap.
        params.addRule(RelativeLayout.BELOW, 2);
        params.addRule(RelativeLayout.RIGHT_OF, 4);
        params.topMargin = MainLayout.this.dip(10);
      }
    }

    ad.a(content, appView, this.screenWidth(content) / 2, 0, new BelowBatteryLayout(), 2, null);
    ViewManager dividerParent = (ViewManager)content;
    View divider = (View)b_2.a_5.a().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(dividerParent), 0));
    divider.setId(21);
    r.b(divider, R.color.au);
    org.a.a.c.a_2.a_5.a(dividerParent, divider);
    final class DividerLayout extends Lambda implements Function1 {
      DividerLayout() {
        super(1);
      }

      @Override
      public Object invoke(Object v) {
        this.invoke((LayoutParams)v);
        return Unit.INSTANCE;
      }

      public final void invoke(LayoutParams params) {
        params.topMargin = MainLayout.this.dip(10);
        // Divider 21 sits 10 dp below the second tile row, measured from the battery tile (id 4).
        params.addRule(RelativeLayout.BELOW, 4);
      }
    }

    content.a(divider, org.a.a.j.a(), this.dip(5), new DividerLayout());
    ViewManager labelParent = (ViewManager)content;
    View labelView = (View)b_2.a_5.e().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(labelParent), 0));
    TextView label = (TextView)labelView;
    label.setId(6);
    ToastUtils.setTextColorRes(label, R.color.av);
    ToastUtils.setRowIcon(label, R.drawable.b4);
    label.setGravity(ToastUtils.rowGravity((View)label));
    label.setCompoundDrawablePadding(this.dip(2));
    r.b((View)label, R.drawable.al);
    label.setText(R.string.df);
    org.a.a.c.a_2.a_5.a(labelParent, labelView);
    final class LabelLayout extends Lambda implements Function1 {
      LabelLayout() {
        super(1);
      }

      @Override
      public Object invoke(Object v) {
        this.invoke((LayoutParams)v);
        return Unit.INSTANCE;
      }

      public final void invoke(LayoutParams params) {
        // The first section label hangs from divider 21, with 16 dp margins on both sides.
        params.addRule(RelativeLayout.BELOW, 21);
        params.leftMargin = MainLayout.this.dip(16);
        params.rightMargin = MainLayout.this.dip(16);
      }
    }

    content.a(labelView, org.a.a.j.a(), this.dip(30), new LabelLayout());
    ViewManager iconRowParent = (ViewManager)content;
    View iconRowView = (View)b_2.a_5.c().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(iconRowParent), 0));
    ImageView iconRow = (ImageView)iconRowView;
    iconRow.setId(7);
    r.a(iconRow, R.drawable.en);
    org.a.a.c.a_2.a_5.a(iconRowParent, iconRowView);
    final class BelowLabelLayout extends Lambda implements Function1 {
      BelowLabelLayout() {
        super(1);
      }

      @Override
      public Object invoke(Object v) {
        this.invoke((LayoutParams)v);
        return Unit.INSTANCE;
      }

      public final void invoke(LayoutParams params) {
        // Icon 7 is the anchor for four texts. Two sit beside it and two on the right edge, and
        // each pair is aligned to its top and bottom.
        params.addRule(RelativeLayout.BELOW, 6);
        params.topMargin = MainLayout.this.dip(10);
        params.bottomMargin = MainLayout.this.dip(10);
        params.leftMargin = MainLayout.this.dip(16);
        params.rightMargin = MainLayout.this.dip(5);
      }
    }

    ad.a(content, iconRowView, 0, 0, new BelowLabelLayout(), 3, null);
    ViewManager netParent = (ViewManager)content;
    View netView = (View)b_2.a_5.e().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(netParent), 0));
    TextView netText = (TextView)netView;
    // This text and the next get fixed strings and are not kept in fields; only the right-edge
    // pair is exposed through getters.
    netText.setText(R.string.bv);
    org.a.a.c.a_2.a_5.a(netParent, netView);
    final class RightOfIconLayout extends Lambda implements Function1 {
      RightOfIconLayout() {
        super(1);
      }

      @Override
      public Object invoke(Object v) {
        this.invoke((LayoutParams)v);
        return Unit.INSTANCE;
      }

      public final void invoke(LayoutParams params) {
        // This and the next text stack beside the icon (id 7).
        params.addRule(RelativeLayout.RIGHT_OF, 7);
        params.addRule(RelativeLayout.ALIGN_TOP, 7);
      }
    }

    ad.a(content, netView, 0, 0, new RightOfIconLayout(), 3, null);
    ViewManager downParent = (ViewManager)content;
    View downView = (View)b_2.a_5.e().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(downParent), 0));
    TextView downText = (TextView)downView;
    downText.setText(R.string.au);
    org.a.a.c.a_2.a_5.a(downParent, downView);
    final class RightOfIconBottomLayout extends Lambda implements Function1 {
      RightOfIconBottomLayout() {
        super(1);
      }

      @Override
      public Object invoke(Object v) {
        this.invoke((LayoutParams)v);
        return Unit.INSTANCE;
      }

      public final void invoke(LayoutParams params) {
        params.addRule(RelativeLayout.RIGHT_OF, 7);
        params.addRule(RelativeLayout.ALIGN_BOTTOM, 7);
      }
    }

    ad.a(content, downView, 0, 0, new RightOfIconBottomLayout(), 3, null);
    ViewManager cpuParent = (ViewManager)content;
    View cpuView = (View)b_2.a_5.e().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(cpuParent), 0));
    TextView cpuText = (TextView)cpuView;
    org.a.a.c.a_2.a_5.a(cpuParent, cpuView);
    final class RightEdgeTopLayout extends Lambda implements Function1 {
      RightEdgeTopLayout() {
        super(1);
      }

      @Override
      public Object invoke(Object v) {
        this.invoke((LayoutParams)v);
        return Unit.INSTANCE;
      }

      public final void invoke(LayoutParams params) {
        // The CPU and battery readings mirror the two labels on the right edge.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_TOP, 7);
        params.rightMargin = MainLayout.this.dip(16);
      }
    }

    // Exposed through getCpuTemp; the battery reading below is exposed through getBatteryTemp.
    this.tvCPUTemp = (TextView)ad.a(content, cpuView, 0, 0, new RightEdgeTopLayout(), 3, null);
    ViewManager batTempParent = (ViewManager)content;
    View batTempView = (View)b_2.a_5.e().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(batTempParent), 0));
    TextView batTempText = (TextView)batTempView;
    org.a.a.c.a_2.a_5.a(batTempParent, batTempView);
    final class RightEdgeBottomLayout extends Lambda implements Function1 {
      RightEdgeBottomLayout() {
        super(1);
      }

      @Override
      public Object invoke(Object v) {
        this.invoke((LayoutParams)v);
        return Unit.INSTANCE;
      }

      public final void invoke(LayoutParams params) {
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_BOTTOM, 7);
        params.rightMargin = MainLayout.this.dip(16);
      }
    }

    this.tvBatteryTemp = (TextView)ad.a(content, batTempView, 0, 0, new RightEdgeBottomLayout(), 3, null);
    ViewManager adParent = (ViewManager)content;
    Context adContext = org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(adParent), 0);
    // AdView is built with the context taken from the parent. Both ids are set before loadAd is
    // called, and only then is the view added.
    AdView adView = new AdView(adContext, null, 0, 6, null);
    adView.setId(8);
    String adId = adView.getResources().getString(R.string.c8);
    // getString is checked for null, so a missing value throws here before reaching the ad view.
    Intrinsics.checkNotNullExpressionValue(adId, "resources.getString(R.string.fb_ad_native_id_main)");
    adView.setFbId(adId);
    adId = adView.getResources().getString(R.string.cn);
    Intrinsics.checkNotNullExpressionValue(adId, "resources.getString(R.st\u2026ng.mob_ad_native_id_main)");
    adView.setMobId(adId);
    adView.loadAd();
    org.a.a.c.a_2.a_5.a(adParent, adView);
    final class BelowIconLayout extends Lambda implements Function1 {
      BelowIconLayout() {
        super(1);
      }

      @Override
      public Object invoke(Object v) {
        this.invoke((LayoutParams)v);
        return Unit.INSTANCE;
      }

      public final void invoke(LayoutParams params) {
        // The ad (id 8) hangs below icon 7 and divider 22 below the ad, so the second section
        // follows the ad.
        params.addRule(RelativeLayout.BELOW, 7);
        params.leftMargin = MainLayout.this.dip(16);
        params.rightMargin = MainLayout.this.dip(16);
      }
    }

    ad.a(content, adView, org.a.a.j.a(), 0, new BelowIconLayout(), 2, null);
    ViewManager dividerTwoParent = (ViewManager)content;
    View dividerTwo = (View)b_2.a_5.a().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(dividerTwoParent), 0));
    dividerTwo.setId(22);
    r.b(dividerTwo, R.color.au);
    org.a.a.c.a_2.a_5.a(dividerTwoParent, dividerTwo);
    final class DividerTwoLayout extends Lambda implements Function1 {
      DividerTwoLayout() {
        super(1);
      }

      @Override
      public Object invoke(Object v) {
        this.invoke((LayoutParams)v);
        return Unit.INSTANCE;
      }

      public final void invoke(LayoutParams params) {
        params.topMargin = MainLayout.this.dip(10);
        params.addRule(RelativeLayout.BELOW, 8);
      }
    }

    content.a(dividerTwo, org.a.a.j.a(), this.dip(5), new DividerTwoLayout());
    ViewManager shareParent = (ViewManager)content;
    View shareView = (View)b_2.a_5.e().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(shareParent), 0));
    TextView shareText = (TextView)shareView;
    shareText.setId(10);
    ToastUtils.setTextColorRes(shareText, R.color.av);
    ToastUtils.setRowIcon(shareText, R.drawable.b4);
    shareText.setGravity(ToastUtils.rowGravity((View)shareText));
    shareText.setCompoundDrawablePadding(this.dip(2));
    r.b((View)shareText, R.drawable.al);
    shareText.setText(R.string.cy);
    org.a.a.c.a_2.a_5.a(shareParent, shareView);
    final class BelowDividerTwoLayout extends Lambda implements Function1 {
      BelowDividerTwoLayout() {
        super(1);
      }

      @Override
      public Object invoke(Object v) {
        this.invoke((LayoutParams)v);
        return Unit.INSTANCE;
      }

      public final void invoke(LayoutParams params) {
        // The second section repeats the first one's layout: label 10 below divider 22, icon 11
        // below the label, and two right-edge readings aligned with icon 11.
        params.addRule(RelativeLayout.BELOW, 22);
        params.leftMargin = MainLayout.this.dip(16);
        params.rightMargin = MainLayout.this.dip(16);
      }
    }

    content.a(shareView, org.a.a.j.a(), this.dip(30), new BelowDividerTwoLayout());
    ViewManager footIconParent = (ViewManager)content;
    View footIconView = (View)b_2.a_5.c().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(footIconParent), 0));
    ImageView footIcon = (ImageView)footIconView;
    footIcon.setId(11);
    r.a(footIcon, R.drawable.e_);
    org.a.a.c.a_2.a_5.a(footIconParent, footIconView);
    final class BelowShareLayout extends Lambda implements Function1 {
      BelowShareLayout() {
        super(1);
      }

      @Override
      public Object invoke(Object v) {
        this.invoke((LayoutParams)v);
        return Unit.INSTANCE;
      }

      public final void invoke(LayoutParams params) {
        params.addRule(RelativeLayout.BELOW, 10);
        params.topMargin = MainLayout.this.dip(10);
        params.bottomMargin = MainLayout.this.dip(10);
        params.leftMargin = MainLayout.this.dip(16);
        params.rightMargin = MainLayout.this.dip(5);
      }
    }

    ad.a(content, footIconView, 0, 0, new BelowShareLayout(), 3, null);
    ViewManager footParent = (ViewManager)content;
    View footView = (View)b_2.a_5.e().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(footParent), 0));
    TextView footText = (TextView)footView;
    org.a.a.c.a_2.a_5.a(footParent, footView);
    final class RightEdgeFootTopLayout extends Lambda implements Function1 {
      RightEdgeFootTopLayout() {
        super(1);
      }

      @Override
      public Object invoke(Object v) {
        this.invoke((LayoutParams)v);
        return Unit.INSTANCE;
      }

      public final void invoke(LayoutParams params) {
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_TOP, 11);
        params.rightMargin = MainLayout.this.dip(16);
      }
    }

    // The top and bottom right-edge readings of the second section become tvNetUp and tvNetDown.
    this.tvNetUp = (TextView)ad.a(content, footView, 0, 0, new RightEdgeFootTopLayout(), 3, null);
    ViewManager footBottomParent = (ViewManager)content;
    View footBottomView = (View)b_2.a_5.e().invoke(org.a.a.c.a_2.a_5.a(org.a.a.c.a_2.a_5.a(footBottomParent), 0));
    TextView footBottomText = (TextView)footBottomView;
    org.a.a.c.a_2.a_5.a(footBottomParent, footBottomView);
    final class RightEdgeFootBottomLayout extends Lambda implements Function1 {
      RightEdgeFootBottomLayout() {
        super(1);
      }

      @Override
      public Object invoke(Object v) {
        this.invoke((LayoutParams)v);
        return Unit.INSTANCE;
      }

      public final void invoke(LayoutParams params) {
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_BOTTOM, 11);
        params.rightMargin = MainLayout.this.dip(16);
      }
    }

    this.tvNetDown = (TextView)ad.a(content, footBottomView, 0, 0, new RightEdgeFootBottomLayout(), 3, null);
    org.a.a.c.a_2.a_5.a(frameParent, contentRoot);
    // TextStyler gets the frame, this layout and the ids in build order. When invoked with a view
    // it restyles text views whose id falls in its two ranges.
    s.a(contentRoot, new TextStyler(frame, this, 1, 100, 2, ui, 3, 4, 5, 21, 6, 7, 8, 22, 10, 11));
    org.a.a.c.a_2.a_5.a(parent, scroll);
    // Unlike the drawer's call, this one passes no gravity, so the content is not marked as a
    // drawer.
    org.a.a.e.a.c.a(container, scroll, org.a.a.j.a(), org.a.a.j.a(), null, 4, null);
  }

  /**
   * Returns the view, or throws UninitializedPropertyAccessException if buildView has not assigned
   * it yet. The five getters below follow the same rule.
   */
  public final TextView getCpuTemp() {
    TextView view = this.tvCPUTemp;
    if (view == null) {
      Intrinsics.throwUninitializedPropertyAccessException("tvCPUTemp");
    }

    return view;
  }

  /**
   * Returns NoOpAction until setAction is called.
   */
  public final Function0<Object> getAction() {
    return (Function0<Object>) this.action;
  }

  /**
   * The check rejects null before assignment, so action is never null.
   */
  public final void setAction(Function0<?> action) {
    Intrinsics.checkNotNullParameter(action, "<set-?>");
    this.action = action;
  }

  @Override
  public View buildView(e_2 ui) {
    return (View)this.createLayout(ui);
  }

  public final TextView getBatteryTemp() {
    TextView view = this.tvBatteryTemp;
    if (view == null) {
      Intrinsics.throwUninitializedPropertyAccessException("tvBatteryTemp");
    }

    return view;
  }

  public final TextView getNetUp() {
    TextView view = this.tvNetUp;
    if (view == null) {
      Intrinsics.throwUninitializedPropertyAccessException("tvNetUp");
    }

    return view;
  }

  public final TextView getNetDown() {
    TextView view = this.tvNetDown;
    if (view == null) {
      Intrinsics.throwUninitializedPropertyAccessException("tvNetDown");
    }

    return view;
  }

  /**
   * Returns the percentage text with id 100, the view that starts at "15%".
   */
  public final TextView getFreeMemory() {
    TextView view = this.tvFreeMemory;
    if (view == null) {
      Intrinsics.throwUninitializedPropertyAccessException("tvFreeMemory");
    }

    return view;
  }

  /**
   * Returns the small text centred below the percentage.
   */
  public final TextView getDisk() {
    TextView view = this.tvDisk;
    if (view == null) {
      Intrinsics.throwUninitializedPropertyAccessException("tvDisk");
    }

    return view;
  }

  /**
   * Spins the arc a full turn in 350 ms. A repeat count of 10 makes 11 turns in all, about 3.85 s.
   * A call while the arc still spins leaves that spin running.
   */
  public final void rotateArc() {
    ImageView arc = this.ivArc;
    // ivArc is set in buildMainContent, so calling this before the layout is built throws here.
    if (arc == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ivArc");
    }

    if (arcAnimator == null || !arcAnimator.isRunning()) {
      // Each turn animates rotation from 0 to 360 and the next repeat restarts at 0, so the arc
      // ends at its starting angle. The linear interpolator keeps the speed even across turn
      // boundaries.
      ObjectAnimator animator = arcAnimator = ObjectAnimator.ofFloat((Object)arc, "rotation", new float[]{0.0F, 360.0F}).setDuration(350L);
      animator.setInterpolator((TimeInterpolator)(new LinearInterpolator()));
      animator.setRepeatCount(10);
      animator.start();
    }

  }
}
