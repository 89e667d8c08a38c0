// Stands in for the support library's android.support.v4.view.ViewPager: nothing here creates
// pages, so the current page SwipeBackLayout reads is always the first.
package android.support.v4.view;

import android.content.Context;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    public ViewPager(Context context) {
        super(context);
    }

    /**
     * Fixed 0, unlike the real ViewPager.
     */
    public int getCurrentItem() {
        return 0;
    }
}
