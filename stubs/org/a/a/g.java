// Stand-in for the renamed view-building library's (Anko) setContentView: builds the component's
// view for the activity, which becomes the activity's content view.
package org.a.a;

import android.app.Activity;
import android.view.View;

import org.jetbrains.anko.AnkoComponent;

public final class g {
    private g() {
    }

    public static <T extends Activity> View a(AnkoComponent<T> component, T activity) {
        return component.createView(new e_2<T>(activity, activity, true));
    }
}
