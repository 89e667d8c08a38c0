/*
 * FrameLayout that holds ad ids and a click callback until loadAd builds a MobAdView child. loadAd
 * gives that child the stored mobile id and callback, then starts its load. fbId is only stored
 * and returned. The callback starts as a no-op, and if it is set after loadAd it is also forwarded
 * to the child already created. Each loadAd call adds another child.
 */
package com.peldevia.deepcleaner.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.internals.AnkoInternals;

public final class AdView extends FrameLayout {
   private MobAdView mobAdView;
   private String mobId = "";
   private String fbId = "";

   private Function0<Unit> onAdClick = EmptyAction.INSTANCE;

   public AdView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public AdView(Context context, AttributeSet attrs, int defStyleRes) {
      super(context, attrs, defStyleRes);
   }

   /**
    * Constructor for Kotlin default arguments: bit 2 of mask replaces attrs with null and bit 4
    * replaces defStyleRes with 0, so mask 6 gives (context, null, 0).
    */
   public AdView(Context context, AttributeSet attrs, int defStyleRes, int mask,
      DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyleRes);
   }

   public String getFbId() {
      return fbId;
   }

   public String getMobId() {
      return mobId;
   }

   public Function0<Unit> getOnAdClick() {
      return onAdClick;
   }

   public void setFbId(String s) {
      fbId = s;
   }

   public void setMobId(String s) {
      mobId = s;
   }

   public void setOnAdClick(Function0<Unit> adClickListener) {
      onAdClick = adClickListener;
      // This forwards only when loadAd has already made the child; before that, loadAd passes on
      // the stored value itself.
      if (mobAdView != null) mobAdView.setOnAdClick(adClickListener);
   }


   public final void loadAd() {
      MobAdView adView = new MobAdView(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(this), 0));
      adView.setAdId(mobId);
      AnkoInternals.INSTANCE.addView(this, adView);
      mobAdView = adView;
      mobAdView.setOnAdClick(onAdClick);
      mobAdView.loadAd();
   }

   /**
    * Default click callback that does nothing and returns Unit, shared through INSTANCE.
    */
   static final class EmptyAction extends Lambda implements Function0 {
      public static final EmptyAction INSTANCE;

      EmptyAction() {
         super(0);
      }

      @Override
      public Object invoke() {
         doNothing();
         return Unit.INSTANCE;
      }

      public final void doNothing() {
      }

      static {
         EmptyAction instance = new EmptyAction();

         INSTANCE = instance;
      }
   }
}
