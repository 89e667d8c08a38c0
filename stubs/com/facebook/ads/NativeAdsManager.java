// Stand-in for Facebook Audience Network's NativeAdsManager: no network; loadAds reports the
// placeholder ads loaded to the listener.
package com.facebook.ads;

import android.content.Context;

public class NativeAdsManager {
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int adsCount) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds(NativeAd.MediaCacheFlag flag) {
        // Reports success at once and never onAdError; the real manager loads over the network,
        // asynchronously.
        if (listener != null) listener.onAdsLoaded();
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }
}
