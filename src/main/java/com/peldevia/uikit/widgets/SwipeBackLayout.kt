/*
 * Wraps screen content so that a rightward horizontal drag slides it away and closes the hosting
 * Activity. onInterceptTouchEvent records the down point and claims the gesture once the finger
 * moves right past the touch slop while staying within it vertically, unless a ViewPager under the
 * finger is past its first page. onTouchEvent then scrolls the content with the finger and fades
 * the background scrim. On release, a Scroller animates back to zero or fully off-screen.
 * computeScroll drives that animation and finishes the Activity only when finishPending is set.
 */
package com.peldevia.uikit.widgets

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Scroller

import com.qisike.cleanpro.R

import kotlin.math.abs

/**
 * 侧滑返回封装的FrameLayout
 */
class SwipeBackLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    private val shadowDrawable = resources.getDrawable(R.drawable.b_)
    private val scroller = Scroller(context)
    private val touchSlop: Float = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    private var downX: Float = 0f
    private var downY: Float = 0f
    private var viewWidth: Int = 0
    private val viewPagers: MutableList<ViewPager> = mutableListOf()
    private var isDragging:Boolean = false
    private var finishPending:Boolean = false
    private val shadowColor:Int = Color.parseColor("#e0000000")
    private val scrimDrawable:Drawable = ColorDrawable(shadowColor)
    init {
        // The scrim sits behind the children, so it shows through as the content slides right, and
        // its alpha is lowered as the drag grows.
        setBackgroundDrawable(scrimDrawable)
    }
    /**
     * Returns the first pager in list order whose on-screen bounds contain the touch point, or
     * null when none do.
     */
    private fun findViewPagerAt(list: List<ViewPager>, event: MotionEvent): ViewPager? {
        val x = event.rawX
        val y = event.rawY
        val rect = Rect()
        list.forEach {
            rect.set(0, 0, it.width, it.height)
            val loc = IntArray(2)
            it.getLocationOnScreen(loc)
            // Raw screen coordinates are shifted by the pager's screen position before being
            // tested against its own bounds.
            if (rect.contains((x - loc[0]).toInt(), (y - loc[1]).toInt())) {
                return it
            }
        }
        return null
    }

    /**
     * Only rightward drags can be claimed. Example with a touch slop of 16: a down at (100,200)
     * and a move to (130,205) gives dx 30 and dy 5, so the gesture is intercepted; a move to
     * (70,205) is not.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val viewPager: ViewPager? = findViewPagerAt(viewPagers, event)//查找触摸点下的ViewPager

        //ViewPager不在第一页时不拦截，直接将事件交给ViewPager处理，否则再进行侧滑处理
        if (viewPager != null && viewPager.currentItem != 0) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX
                val dy = event.rawY
                val dx1 = dx - downX
                val dy1 = abs(dy - downY)
                if (dx1 > touchSlop && dy1 < touchSlop) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        //启用时消费所有触摸事件，处理侧滑拖动与松手后的滚动
        if (isEnabled) {
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    val moveX = event.rawX
                    val moveY = event.rawY
                    // Once set, isDragging stays true until ACTION_UP, so later vertical drift
                    // does not stop a drag already under way.
                    if (moveX - downX > touchSlop && abs(moveY - downY) < touchSlop) {
                        isDragging = true
                    }

                    // A negative scrollX shifts the content right. The scrim factor is 2·dx/width,
                    // so with a width of 1080 a drag of 270 gives 0.5, and the scrim becomes fully
                    // clear at half the width.
                    val dx = (moveX - downX).toInt()

                    if (dx >= 0 && isDragging) {
                        scrollTo(-dx, 0)
                        updateScrimAlpha(2 * (moveX - downX) / viewWidth)

                    }
                }
                MotionEvent.ACTION_UP -> {
                    isDragging = false
                    val dx = -scrollX//当前侧滑的距离
                    // Example: with a width of 1080 and a scrollX of -600, dx is 600, which
                    // exceeds 540, so the close animation runs.
                    if (dx > viewWidth / 2) {
                        scrollClose()
                    } else {
                        scrollBack()
                    }
                }
            }
            // When enabled, every event returns true, including ACTION_DOWN, so this view keeps
            // receiving the rest of the gesture.
            return true
        }
        return false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The width and the pager list are refreshed only when the layout bounds change.
        if (changed) {
            viewWidth = width
            collectViewPagers(this)
        }
    }

    /**
     * Searches depth-first; it does not look inside a ViewPager once one is found.
     */
    private fun collectViewPagers(viewGroup: ViewGroup) {
        (0..viewGroup.childCount-1).map {
            viewGroup.getChildAt(it)
        }.forEach {
            if (it is ViewPager) viewPagers.add(it)
            else if (it is ViewGroup) collectViewPagers(it)
        }
    }

    private fun scrollBack() {
        val scrollBackX = scrollX//当前滚动值
        // Animates from the current offset back to 0, with a duration in milliseconds equal to the
        // pixel distance.
        scroller.startScroll(scrollX, 0, -scrollBackX, 0, Math.abs(scrollBackX))
        finishPending = false
        postInvalidate()
    }

    private fun scrollClose() {
        //调用startScroll开始滚动，因为结束后需要关闭当前Activity，所以在最终滚动截止处应该显示控件全部移开
        val dx = viewWidth + scrollX      //由于当前的可滚动值为负数，所以要负负得正，即在原有基础上加控件宽
        // Example: with a width of 1080 and a scrollX of -600, dx is 480, so the scroll ends at
        // -1080 with the content fully off to the right.
        scroller.startScroll(scrollX, 0, -dx, 0, Math.abs(dx))
        finishPending = true
        postInvalidate()  //刷新View
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            // Uses the same 2·distance/width factor as dragging, so the scrim keeps fading during
            // the animation.
            updateScrimAlpha(-2 * scroller.currX.toFloat() / viewWidth)
            postInvalidate()
            val context = context
            // The finish waits for both the end of the scroll and a close request, so a scroll
            // back never closes the Activity.
            if (scroller.isFinished && finishPending && context is Activity) {
                context.finish()//关闭当前Activity
            }
        }
    }

    //更新当前View的背景，产生透明度变化，alpha取值范围0-255
    private fun updateScrimAlpha(alpha: Float) {
        if (alpha < 0) return  //负值不处理
        // Example: a factor of 0 gives alpha 255, 0.5 gives 127, and any factor of 1 or more gives
        // 0.
        if (alpha < 1) {
            val i: Int = (255 * (1 - alpha)).toInt()
            scrimDrawable.alpha = i
        } else {
            scrimDrawable.setAlpha(0)
        }
    }

    /**
     * The shadow drawable is drawn after the children and ends at x = 0 in the scrolled
     * coordinates, so it sits just left of the content's edge and moves with it.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val shadowDrawable = shadowDrawable
        if (shadowDrawable != null) {
            val right = 0
            shadowDrawable.setBounds(right - shadowDrawable.intrinsicWidth, 0, right, height)
        }
        shadowDrawable?.draw(canvas)
    }
}
