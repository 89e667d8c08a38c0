// Stand-in for the renamed view-building library's (Anko recyclerview-v7) _RecyclerView.
package org.a.a.d.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

public class b extends RecyclerView {
    public b(Context context) {
        super(context);
    }
}
