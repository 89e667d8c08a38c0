// Stand-in for the view-building library's (Anko) building context: a ViewManager that holds the
// context and the root view added to it. org.a.a.e_2 implements it.
package org.jetbrains.anko;

import android.content.Context;
import android.view.ViewManager;

public interface AnkoContext<T> extends ViewManager {
    Context getCtx();
}
