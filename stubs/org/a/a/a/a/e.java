// Stand-in for the renamed view-building library's (Anko appcompat-v7) _Toolbar.
package org.a.a.a.a;

import android.content.Context;
import android.support.v7.widget.Toolbar;

public class e extends Toolbar {
    public e(Context context) {
        super(context);
    }
}
