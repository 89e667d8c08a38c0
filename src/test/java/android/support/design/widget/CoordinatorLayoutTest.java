package android.support.design.widget;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.peldevia.deepcleaner.views.widgets.BottomBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CoordinatorLayoutTest {
    @Test
    public void scrollingTheListCollapsesTheBarAndSlidesTheBottomRowAway() {
        CoordinatorLayout root = new CoordinatorLayout(RuntimeEnvironment.getApplication());
        AppBarLayout bar = new AppBarLayout(root.getContext());
        AppBarLayout.LayoutParams headerParams = new AppBarLayout.LayoutParams(-1, 100);
        headerParams.setScrollFlags(5);
        bar.addView(new View(root.getContext()), headerParams);
        root.addView(bar, new CoordinatorLayout.LayoutParams(-1, -2));
        RecyclerView list = new RecyclerView(root.getContext());
        CoordinatorLayout.LayoutParams listParams = new CoordinatorLayout.LayoutParams(-1, -1);
        listParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        root.addView(list, listParams);
        View bottom = new View(root.getContext());
        CoordinatorLayout.LayoutParams bottomParams = new CoordinatorLayout.LayoutParams(-1, 40);
        bottomParams.c = Gravity.BOTTOM;
        bottomParams.setBehavior(new BottomBehavior());
        root.addView(bottom, bottomParams);
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, 800);
        assertEquals(100, list.getTop());
        assertEquals(760, bottom.getTop());

        long now = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 500, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 470, 0));

        assertEquals(-30F, bar.getTranslationY(), 0F);
        assertEquals(-30F, list.getTranslationY(), 0F);
        assertEquals(30F, bottom.getTranslationY(), 0F);
    }
}
