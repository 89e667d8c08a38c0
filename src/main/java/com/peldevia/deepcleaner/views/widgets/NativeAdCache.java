/*
 * Keeps one Facebook Audience Network NativeAdsManager per placement id in a static map.
 * Companion.loadAll reads five placement ids from string resources. For each id it creates a
 * manager asking for two ads, starts loading with all media cached, and stores the manager under
 * its id. Load results are passed to ToastUtils.show by LoadListener, which does not touch the
 * map.
 */
package com.peldevia.deepcleaner.views.widgets;

import android.content.Context;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.qisike.cleanpro.R;
import com.peldevia.uikit.ToastUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NativeAdCache {

   public final static class Companion {
      private Companion() {
      }

      private Map<String, NativeAdsManager> getAds() {
         return nativeAds;
      }

      /**
       * 加载单个广告
       */
      private void createAd(Context context, String placeId, int numImages) {
         // The third argument is the number of ads this manager requests.
         NativeAdsManager nativeAd = new NativeAdsManager(context, placeId, numImages);
         nativeAd.setListener(new LoadListener());
         nativeAd.loadAds(NativeAd.MediaCacheFlag.ALL);
         // The manager is stored as soon as loading starts, not when it finishes; an earlier
         // manager for the same id is replaced.
         getAds().put(placeId, nativeAd);
      }

      /**
       * 加载所有广告
       */
      public final void loadAll(final Context context) {
         String id = context.getString(R.string.fb_ad_native_id_main);
         createAd(context, id, 2);

         id = context.getString(R.string.fb_ad_native_id_memory);
         createAd(context, id, 2);

         id = context.getString(R.string.fb_ad_native_id_onetap);
         createAd(context, id, 2);

         id = context.getString(R.string.fb_ad_native_id_locked);
         createAd(context, id, 2);

         id = context.getString(R.string.fb_ad_native_id_wifi);
         createAd(context, id, 2);
      }


      /**
       * Each manager gets its own new listener instance.
       */
      public static final class LoadListener implements NativeAdsManager.Listener {
         LoadListener() {
         }

         @Override
         public void onAdsLoaded() {
            ToastUtils.show(this, "加载批量广告成功");
         }

         @Override
         public void onAdError(AdError error) {

            ToastUtils.show(this, "加载一堆广告失败 error = " + error.getErrorMessage());
         }
      }
   }

   public static final Companion Companion = new Companion();
   /**
    * LinkedHashMap keeps the managers in the order loadAll created them.
    */
   private static Map<String, NativeAdsManager> nativeAds = new LinkedHashMap<>();
   private static Map<String, Object> extras = new LinkedHashMap<>();
}
