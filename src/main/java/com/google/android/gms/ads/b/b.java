/*
 * Hosts one child ad view, using only the first child for both passes: onMeasure sizes the view
 * from that child or, if it is absent or gone, from the configured ad size, and onLayout then
 * centers it. The listener, ad size and ad unit id are all read and written through the held field
 * a, so these accessors and the measuring fallback depend on a being set.
 */
package com.google.android.gms.ads.b;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.ais;
import com.google.android.gms.internal.awu;
import com.google.android.gms.internal.jo;

@awu
public final class b extends ViewGroup {
    private ais a;

    public final AdListener getAdListener() {
        return this.a.b();
    }

    public final AdSize getAdSize() {
        return this.a.c();
    }

    public final String getAdUnitId() {
        return this.a.e();
    }

    // Centers the first child inside this view.
    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View childAt = getChildAt(0);
        if (childAt != null) {
            // Gone children take no space. Invisible children are still centered.
            if (childAt.getVisibility() != View.GONE) {
                int measuredWidth = childAt.getMeasuredWidth();
                int measuredHeight = childAt.getMeasuredHeight();
                // Example: a 320-wide view with a 300-wide child gives childLeft = (320 - 300) / 2
                // = 10; a child wider than the view gets a negative offset and overflows both
                // sides equally.
                int childLeft = ((right - left) - measuredWidth) / 2;
                int childTop = ((bottom - top) - measuredHeight) / 2;
                childAt.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
            }
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AdSize adSize;
        int max;
        int measuredWidth;
        int measuredHeight = 0;
        View childAt = getChildAt(0);
        // 8 is View.GONE, matching the check in onLayout, so a gone child is skipped here as well.
        if (childAt != null && childAt.getVisibility() != 8) {
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            measuredWidth = childAt.getMeasuredWidth();
            measuredHeight = childAt.getMeasuredHeight();
        } else {
            // Without a visible child, fall back to the configured ad size.
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                jo.b("Unable to retrieve ad size.", e);
                adSize = null;
            }
            if (adSize != null) {
                Context context = getContext();
                measuredWidth = adSize.getWidthInPixels(context);
                measuredHeight = adSize.getHeightInPixels(context);
            } else {
                // Height keeps its initial 0, so the view measures to just the suggested minimums.
                measuredWidth = 0;
            }
        }
        max = Math.max(measuredWidth, getSuggestedMinimumWidth());
        measuredHeight = Math.max(measuredHeight, getSuggestedMinimumHeight());
        // resolveSize lets an EXACTLY spec override the desired size and caps it at an AT_MOST
        // limit.
        setMeasuredDimension(resolveSize(max, widthMeasureSpec), resolveSize(measuredHeight, heightMeasureSpec));
    }

    public final void setAdListener(AdListener adListener) {
        this.a.a(adListener);
    }

    public final void setAdSize(AdSize adSize) {
        // The single size is passed to a as a one-element array.
        this.a.a(new AdSize[]{adSize});
    }

    public final void setAdUnitId(String str) {
        this.a.a(str);
    }

    protected b() {
        super(null);
    }
}
