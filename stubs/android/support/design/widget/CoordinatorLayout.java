// Stands in for the support library's android.support.design.widget.CoordinatorLayout: places each
// child by the gravity in its LayoutParams, runs the children's Behaviors when a view they depend
// on moves, and lets a nested scroll collapse an AppBarLayout first.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoordinatorLayout extends ViewGroup {
    // Where each dependency was when its dependents were last told.
    private final Map<View, Rect> reported = new HashMap<>();

    /**
     * Only a Context constructor exists here, so unlike the library class, which has a (Context,
     * AttributeSet) one, this stub cannot be inflated from layout XML.
     */
    public CoordinatorLayout(Context context) {
        super(context);
    }

    public static abstract class Behavior<V extends View> {
        public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }
    }

    public static class LayoutParams extends MarginLayoutParams {
        public int gravity = Gravity.NO_GRAVITY;
        Behavior behavior;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public void setBehavior(Behavior behavior) {
            this.behavior = behavior;
        }
    }

    /** The app bar a child with a ScrollingViewBehavior sits below, or null. */
    private AppBarLayout barFor(View child) {
        Behavior behavior = ((LayoutParams) child.getLayoutParams()).behavior;
        if (behavior instanceof AppBarLayout.ScrollingViewBehavior) {
            for (int i = 0; i < getChildCount(); i++) {
                View other = getChildAt(i);
                if (other != child && behavior.layoutDependsOn(this, child, other)) {
                    return (AppBarLayout) other;
                }
            }
        }
        return null;
    }

    /** Visible children, the ones placed below an app bar last, so the bar is sized first. */
    private List<View> ordered() {
        List<View> first = new ArrayList<>();
        List<View> last = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                (barFor(child) == null ? first : last).add(child);
            }
        }
        first.addAll(last);
        return first;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = 0;
        int height = 0;
        for (View child : ordered()) {
            AppBarLayout bar = barFor(child);
            // Below a bar, a child gets the height left when the bar is collapsed.
            int used = bar == null ? 0 : bar.getMeasuredHeight() - bar.scrollRange();
            measureChildWithMargins(child, widthSpec, 0, heightSpec, used);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + used);
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Rect area = new Rect();
        Rect out = new Rect();
        for (View child : ordered()) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            AppBarLayout bar = barFor(child);
            area.set(getPaddingLeft() + lp.leftMargin,
                    (bar == null ? getPaddingTop() : bar.getBottom()) + lp.topMargin,
                    r - l - getPaddingRight() - lp.rightMargin, b - t - getPaddingBottom() - lp.bottomMargin);
            int gravity = lp.gravity == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity.START : lp.gravity;
            Gravity.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), area, out, getLayoutDirection());
            child.layout(out.left, out.top, out.right, out.bottom);
        }
        dispatchDependents();
    }

    /** Tells each Behavior about the dependencies that moved since it was last told. */
    private void dispatchDependents() {
        for (int i = 0; i < getChildCount(); i++) {
            View dependency = getChildAt(i);
            int dy = (int) dependency.getTranslationY();
            Rect now = new Rect(dependency.getLeft(), dependency.getTop() + dy, dependency.getRight(), dependency.getBottom() + dy);
            if (now.equals(reported.put(dependency, now))) {
                continue;
            }
            for (int j = 0; j < getChildCount(); j++) {
                View child = getChildAt(j);
                Behavior behavior = ((LayoutParams) child.getLayoutParams()).behavior;
                if (child != dependency && behavior != null && behavior.layoutDependsOn(this, child, dependency)) {
                    behavior.onDependentViewChanged(this, child, dependency);
                }
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        // Any vertical nested scroll is accepted here; the library accepts one only when some
        // child's Behavior agrees to it.
        return (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    /** The app bar above the scrolling child takes the scroll first, moving the child with it. */
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // The library hands nested pre-scrolls to each child's Behavior; here the app bar above
        // the scrolling child is moved directly and no Behavior is asked.
        View child = target;
        while (child.getParent() != this) {
            child = (View) child.getParent();
        }
        AppBarLayout bar = barFor(child);
        if (bar != null) {
            consumed[1] = bar.consumeScroll(dy);
            child.setTranslationY(bar.getTranslationY());
            dispatchDependents();
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }
}
