// Stands in for the support library's android.support.v7.widget.DividerItemDecoration: draws the
// theme's list divider along the bottom of each row (the VERTICAL orientation, the only one used).
package android.support.v7.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    /**
     * Orientation is ignored here, unlike the support class, which also draws HORIZONTAL dividers.
     */
    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View row = parent.getChildAt(i);
            divider.setBounds(row.getLeft(), row.getBottom() - Math.max(1, divider.getIntrinsicHeight()), row.getRight(), row.getBottom());
            divider.draw(canvas);
        }
    }
}
