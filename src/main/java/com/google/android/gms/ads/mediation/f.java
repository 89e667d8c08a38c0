/*
 * Base for mediation ad mappers: holds an extras Bundle, two boolean flags with getters and
 * setters, and a View, plus empty view hooks that subclasses may override.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.awu;

@awu
public class f {
    /**
     * Created eagerly so c() never returns null; callers get and mutate this same bundle.
     */
    protected Bundle c = new Bundle();
    protected boolean b;
    protected boolean a;
    protected View d;

    public void e() {
    }

    public void a(View view) {
    }

    public void b(View view) {
    }

    public void c(View view) {
    }

    public final void a(boolean value) {
        this.a = value;
    }

    public final boolean a() {
        return this.a;
    }

    public final void b(boolean value) {
        this.b = value;
    }

    public final boolean b() {
        return this.b;
    }

    public final Bundle c() {
        return this.c;
    }

    public View d() {
        return this.d;
    }
}
