// Stand-in for the renamed view-building library's (Anko) context helpers: default preferences, the
// context of a building context, a context as itself.
package org.a.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class i {
    private i() {
    }

    public static SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static Context a(e_2 ui) {
        return ui.a();
    }

    public static Context b(Context context) {
        return context;
    }
}
