// Stand-in for Facebook Audience Network's NativeAd: only its media cache flag is used.
package com.facebook.ads;

public class NativeAd {
    public enum MediaCacheFlag {
        ALL
    }
}
