// Stand-in for Play services' internal video controller type (renamed aii).
package com.google.android.gms.internal;

public final class aii {
}
