// Stand-in for Play services' internal ad holder (renamed ais): keeps the listener, sizes and unit id.
package com.google.android.gms.internal;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public final class ais {
    private AdListener listener;
    private AdSize[] sizes;
    private String unitId;

    public AdListener b() {
        return listener;
    }

    public AdSize c() {
        return sizes == null ? null : sizes[0];
    }

    public String e() {
        return unitId;
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    public void a(AdSize[] sizes) {
        this.sizes = sizes;
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }
}
