// Stands in for the support library's android.support.design.widget.AppBarLayout: a vertical
// LinearLayout whose leading children flagged SCROLL collapse away as the content below scrolls,
// telling its OnOffsetChangedListeners each time.
package android.support.design.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    private static final int SCROLL = 1;
    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();
    // 0 when expanded, down to -scrollRange() when collapsed.
    private int offset;

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        int scrollFlags;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public void setScrollFlags(int flags) {
            scrollFlags = flags;
        }
    }

    /** Lays the scrolling child out below the app bar, which it depends on. */
    public static class ScrollingViewBehavior extends CoordinatorLayout.Behavior<View> {
        /**
         * Only layoutDependsOn is given. The real ScrollingViewBehavior also repositions the child
         * in onDependentViewChanged.
         */
        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
            return dependency instanceof AppBarLayout;
        }
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    /** Height of the leading children flagged SCROLL: how far the bar can collapse. */
    int scrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if ((lp.scrollFlags & SCROLL) == 0) {
                break;
            }
            if (child.getVisibility() != GONE) {
                range += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        return range;
    }

    /** Collapses the bar by dy (expands when negative) as far as it goes; returns the part used. */
    int consumeScroll(int dy) {
        // The bar moves by setTranslationY here. The real AppBarLayout moves it through its
        // Behavior's view offset.
        int next = Math.max(-scrollRange(), Math.min(0, offset - dy));
        int used = offset - next;
        if (used != 0) {
            offset = next;
            setTranslationY(offset);
            for (OnOffsetChangedListener listener : new ArrayList<>(listeners)) {
                listener.onOffsetChanged(this, offset);
            }
        }
        return used;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }
}
