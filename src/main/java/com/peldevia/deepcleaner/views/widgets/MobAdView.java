/*
 * Wraps a Google Mobile Ads NativeExpressAdView. loadAd creates it with the stored adId, hides it,
 * adds it as a child, attaches a listener and sends a request. The listener shows the view once an
 * ad has loaded and runs onAdClick on each click, while a failed load leaves it hidden. The id is
 * read only in loadAd, so setAdId must come first; the callback is read at click time, so it can
 * still change afterwards.
 */
package com.peldevia.deepcleaner.views.widgets;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.internals.AnkoInternals;

public final class MobAdView extends FrameLayout {
   private String adId = "";

   private NativeExpressAdView expressView;
   private Function0<Unit> onAdClick = EmptyAction.INSTANCE;

   public MobAdView(Context context) {
      super(context);
   }


   public final String getAdId() {
      return adId;
   }

   public final Function0<Unit> getOnAdClick() {
      return onAdClick;
   }

   public final void setAdId(String s) {
      adId = s;
   }

   public final void setOnAdClick(Function0<Unit> adClickListener) {
      onAdClick = adClickListener;
   }

   public final void loadAd() {
      NativeExpressAdView adView = new NativeExpressAdView(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(this), 0));
      adView.setAdUnitId(adId);
      // Fixed size of 360 by 320 density-independent pixels.
      adView.setAdSize(new AdSize(360, 320));
      // Gone, so the view takes no space until onAdLoaded shows it.
      adView.setVisibility(View.GONE);
      AnkoInternals.INSTANCE.addView(this, adView);
      expressView = adView;
      NativeExpressAdView view = expressView;
      view.setAdListener(new AdListener() {
         @Override
         public void onAdClicked() {
            // The field is read at click time, so a callback set after loadAd still applies.
            Function0<Unit> action = onAdClick;
            action.invoke();
         }

         @Override
         public void onAdFailedToLoad(int errorCode) {
            // The view stays hidden when no ad could be loaded.
         }

         @Override
         public void onAdLoaded() {
            expressView.setVisibility(View.VISIBLE);
         }
      });
      view.loadAd(new AdRequest.Builder().build());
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
