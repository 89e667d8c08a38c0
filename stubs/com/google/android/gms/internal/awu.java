// Stand-in for Play services' internal marker annotation (renamed awu).
package com.google.android.gms.internal;

public @interface awu {
}
