// Stand-in for Google Mobile Ads' NativeExpressAdView: no network; loadAd shows a labelled
// placeholder of the ad size (a solid amber block with a black label), reports it loaded,
// and reports a click on it.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeExpressAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Each call adds one more placeholder; the real view throws IllegalStateException when the
     * size or unit id is unset.
     */
    public void loadAd(AdRequest request) {
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad " + adUnitId);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.rgb(0xFF, 0xB3, 0x00));
        placeholder.setTextColor(Color.BLACK);
        placeholder.setOnClickListener(v -> {
            if (adListener != null) adListener.onAdClicked();
        });
        addView(placeholder, new LayoutParams(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext())));
        if (adListener != null) adListener.onAdLoaded();
    }
}
