// Stand-in for the renamed view-building library's (Anko appcompat-v7) toolbar titleResource setter.
package org.a.a.a.a;

import android.support.v7.widget.Toolbar;

public final class b {
    private b() {
    }

    public static void a(Toolbar toolbar, int titleResource) {
        toolbar.setTitle(titleResource);
    }
}
