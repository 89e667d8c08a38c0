/*
 * FrameLayout that, on loadAd, creates a MobAdView child with the stored mobile id and starts it
 * loading. The child's click callback is left at its default. fbId is only stored and returned.
 */
package com.peldevia.deepcleaner.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.anko.internals.AnkoInternals;

public final class MobAdOnlyView extends FrameLayout {
   private MobAdView mobAdView;
   private String mobId = "";
   private String fbId = "";

   public String getFbId() {
      return fbId;
   }

   public String getMobId() {
      return mobId;
   }


   public void setFbId(String s) {
      this.fbId = s;
   }

   public void setMobId(String s) {
      this.mobId = s;
   }

   /**
    * The id is read here, so setMobId must come first; each call adds another child and keeps only
    * the newest in mobAdView.
    */
   public final void loadAd() {
      MobAdView adView = new MobAdView(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(this), 0));
      adView.setAdId(mobId);
      AnkoInternals.INSTANCE.addView(this, adView);
      mobAdView = adView;
      mobAdView.loadAd();
   }

   public MobAdOnlyView(Context context, AttributeSet attrs, int defStyleRes) {
      super(context, attrs, defStyleRes);
   }

   /**
    * Constructor for Kotlin default arguments: bit 2 of mask drops attrs to null and bit 4 drops
    * defStyleRes to 0.
    */
   public MobAdOnlyView(Context context, AttributeSet attrs, int defStyleRes, int mask,
      DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyleRes);
   }

}
