// Stands in for the support library's android.support.v4.widget.DrawerLayout: the children
// without a gravity fill it; a child whose LayoutParams have a START/END (LEFT/RIGHT) gravity is a
// drawer, kept off that edge until opened. A touch outside an open drawer closes it.
package android.support.v4.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends ViewGroup {
    private final List<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context) {
        super(context);
    }

    /**
     * The library's DrawerListener also has onDrawerSlide and onDrawerStateChanged; this stub only
     * has and calls these two.
     */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public int gravity = Gravity.NO_GRAVITY;
        boolean open;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(int width, int height, int gravity) {
            super(width, height);
            this.gravity = gravity;
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }

    /** Adds a drawer listener. */
    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    public void openDrawer(int gravity) {
        // A gravity with no matching drawer does nothing here; the library throws an
        // IllegalArgumentException.
        setOpen(findDrawer(gravity), true);
    }

    public void closeDrawer(int gravity) {
        setOpen(findDrawer(gravity), false);
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && ((LayoutParams) drawer.getLayoutParams()).open;
    }

    /** LEFT, RIGHT, or 0 for a content child. */
    private int side(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private View findDrawer(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int side = side(child);
            if (side != 0 && side == wanted) {
                return child;
            }
        }
        return null;
    }

    private void setOpen(View drawer, boolean open) {
        if (drawer == null || ((LayoutParams) drawer.getLayoutParams()).open == open) {
            return;
        }
        ((LayoutParams) drawer.getLayoutParams()).open = open;
        requestLayout();
        // Listeners hear at once and the drawer jumps at the next layout; the library slides it
        // and reports opened or closed when the move settles.
        for (DrawerListener listener : new ArrayList<>(listeners)) {
            if (open) {
                listener.onDrawerOpened(drawer);
            } else {
                listener.onDrawerClosed(drawer);
            }
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Any measure mode is taken; the library throws unless both specs are EXACTLY.
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), MeasureSpec.getSize(heightSpec));
        for (int i = 0; i < getChildCount(); i++) {
            measureChildWithMargins(getChildAt(i), widthSpec, 0, heightSpec, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int side = side(child);
            int left = side == Gravity.LEFT ? (lp.open ? 0 : -w)
                    : side == Gravity.RIGHT ? (lp.open ? width - w : width) : lp.leftMargin;
            child.layout(left, lp.topMargin, left + w, lp.topMargin + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                boolean outside = event.getX() < child.getLeft() || event.getX() >= child.getRight();
                if (side(child) != 0 && ((LayoutParams) child.getLayoutParams()).open && outside) {
                    setOpen(child, false);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }
}
