// Stand-in for the view-building library's (Anko) component: something that builds a view tree.
package org.jetbrains.anko;

import android.view.View;

public interface AnkoComponent<T> {
    View createView(AnkoContext<? extends T> ui);
}
