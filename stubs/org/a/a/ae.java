// Stand-in for the renamed view-building library's (Anko) _ScrollView.
package org.a.a;

import android.content.Context;
import android.widget.ScrollView;

public class ae extends ScrollView {
    public ae(Context context) {
        super(context);
    }
}
