// Stand-in for Play services' OnCompleteListener (renamed a_2).
package com.google.android.gms.b;

public interface a_2<TResult> {
    void a(b<TResult> task);
}
