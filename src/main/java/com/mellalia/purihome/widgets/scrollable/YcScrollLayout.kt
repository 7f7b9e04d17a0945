/*
 * A vertical layout that is measured taller than its given height by a fraction of its first
 * child's height. It lets the user drag its own scrollY between 0 (collapsed) and scrollRange (at
 * bottom). onInterceptTouchEvent and onTouchEvent share the downY, lastY and dragging state to
 * decide when a drag starts. On release, an ObjectAnimator snaps the view to one end. Every
 * position change passes through the overridden scrollTo, which clamps it, notifies the listener
 * and tells helper whether the bottom has been reached.
 */
package com.mellalia.purihome.widgets.scrollable

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import com.mellalia.purihome.R
import kotlin.math.abs
import kotlin.math.max
import app.scroll.ScrollHelper

class YcScrollLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0): LinearLayout(context, attrs, defStyleAttr)
{
    private val attributeSet: AttributeSet? = attrs
    private var touchEnabled = true
    /**
     * Fraction of the first child's measured height that becomes the scroll range, read from
     * scroll_percent.
     */
    private var scrollPercent = 0.5f
    /**
     * Milliseconds for a snap across the whole range; shorter snaps scale down, but never below
     * 100 ms.
     */
    private var scrollDuration = 100

    private var scrollRange = 0
    /**
     * halfScrollRange and scrollRangeRemainder split the range in two; a range of 301 gives 150
     * and 151.
     */
    private var halfScrollRange = 0
    private var scrollRangeRemainder = 0
    private var activePointerId = -1

    private var lastY = 0
    private var downY = 0
    private var touchSlop = 0
    private var dragging = false

    // 최하단으로 스크롤된 상태 물어보는 것
    private var atBottom = false
    var helper: ScrollHelper? = null
        private set
    private var scrollListener: OnScrollChangedListener? = null
    private var scrollAnimator: ObjectAnimator? = null

    init {
        // Attributes are read first, so scrollPercent and scrollDuration are set before any
        // measuring.
        getAttrs()
        initView()
    }

    private fun finishScrollAnimation() {
        if(scrollAnimator?.isRunning == true) {
            scrollAnimator?.end()
        }
    }

    private fun initView() {
        orientation = VERTICAL
        helper = ScrollHelper()
        isFocusable = true
        descendantFocusability = FOCUS_AFTER_DESCENDANTS

        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
    }

    private fun animateScrollTo(i: Int) {
        finishScrollAnimation()
        // Distance as a share of the range; with a range of 400, moving from 100 to 400 gives
        // 0.75, and a duration of 400 yields 300 ms.
        val abs: Float = abs(scrollY.toFloat() - i.toFloat()) / scrollRange.toFloat()
        val i2: Int = scrollDuration
        // Animating "scrollY" goes through setScrollY and so through the overridden scrollTo,
        // which clamps and notifies each frame.
        scrollAnimator = ObjectAnimator.ofInt(this, "scrollY", i).setDuration(max((abs * i2.toFloat()).toLong(), 100L))
        scrollAnimator?.interpolator = AccelerateDecelerateInterpolator()
        // touchEnabled is false while the animation runs, which makes both touch handlers return
        // false.
        scrollAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation:Animator) {
                touchEnabled = true
            }
            override fun onAnimationEnd(animation: Animator) {
                touchEnabled = true
            }
            override fun onAnimationStart(animation: Animator) {
                touchEnabled = false
            }
        })
        scrollAnimator?.start()
    }

    private fun cancelScrollAnimation() {
        if(scrollAnimator != null) {
            // Listeners are removed before cancelling, so onAnimationCancel does not run here and
            // touchEnabled is restored directly.
            scrollAnimator?.removeAllListeners()
            touchEnabled = true
            if(scrollAnimator?.isRunning == true) {
                scrollAnimator?.cancel()
                scrollAnimator = null
            }
        }
    }

    private fun getAttrs() {
        val obtainStyledAttributes: TypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.YcScrollLayout)
        scrollPercent = obtainStyledAttributes.getFloat(R.styleable.YcScrollLayout_scroll_percent, scrollPercent)
        scrollDuration = obtainStyledAttributes.getInteger(R.styleable.YcScrollLayout_scroll_duration, scrollDuration)
        obtainStyledAttributes.recycle()
    }

    override fun onDetachedFromWindow() {
        cancelScrollAnimation()
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Passes the initial atBottom value, false, so helper starts with scrolling disabled.
        helper?.setScrollingEnabled(atBottom)
    }

    override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean {
        val action: Int = motionEvent.action
        if (!touchEnabled) {
            return false
        }
        // Once a drag has started, every move is intercepted without re-checking the slop.
        if (action == MotionEvent.ACTION_MOVE && dragging) {
            return true
        }
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                activePointerId = -1
            }

            MotionEvent.ACTION_DOWN -> {
                downY = motionEvent.y.toInt()
                activePointerId = motionEvent.getPointerId(0)
            }

            MotionEvent.ACTION_MOVE -> {
                if (activePointerId != -1) {
                    val findPointerIndex: Int = motionEvent.findPointerIndex(activePointerId)
                    if (findPointerIndex != -1) {
                        val y: Int = motionEvent.getY(findPointerIndex).toInt()
                        val i: Int = y - downY
                        // Drag up while collapsed, or drag down while expanded and the helper is at its top
                        if (abs(y - downY) > touchSlop && ((!atBottom && i < 0) || (helper!!.isAtTop && atBottom && i > 0))) {
                            dragging = true
                            // Restarts downY at the point where dragging began, so the release
                            // direction is measured from there.
                            downY = y
                            // Keeps ancestors from stealing the rest of this gesture.
                            parent?.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
            }
        }
        // Lets the first move in onTouchEvent compute its delta from the last intercepted
        // position.
        lastY = motionEvent.y.toInt()
        return dragging
    }

    override fun onMeasure(i: Int, i2: Int) {
        if (childCount == 0) {
            super.onMeasure(i, i2)
            return
        }
        val childAt: View = getChildAt(0)
        measureChildWithMargins(childAt, i, 0, 0, 0)
        // Example: a child 800 px tall with scrollPercent 0.5 gives scrollRange 400, with both
        // halves 200.
        val measuredHeight: Int = (childAt.measuredHeight.toFloat() * scrollPercent).toInt()
        scrollRange = measuredHeight
        halfScrollRange = measuredHeight / 2
        scrollRangeRemainder = scrollRange - halfScrollRange
        // Height is the given size plus scrollRange, as EXACTLY; for example, 1000 + 400 = 1400,
        // so scrolling by 400 reveals the lower 1000 px.
        super.onMeasure(i, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(i2) + scrollRange, MeasureSpec.EXACTLY))
    }

    override fun onSizeChanged(i: Int, i2: Int, i3: Int, i4: Int) {
        // Re-pins the view at the bottom after a resize, because a new measure may change
        // scrollRange.
        if (atBottom) {
            scrollTo(0, scrollRange)
            helper?.scrollToTop()
        }
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        if (!touchEnabled) {
            return false
        }
        val y = motionEvent.y.toInt()
        // Compares the raw action, so secondary-pointer actions match no branch.
        when (motionEvent.action) {
            MotionEvent.ACTION_MOVE -> {
                val i2: Int = y - downY
                val i3: Int = y - lastY
                if (!dragging && abs(i2) > touchSlop && ((!atBottom && i2 < 0) || (helper!!.isAtTop && atBottom && i2 > 0))) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    dragging = true
                }
                if (dragging) {
                    // A finger moving up gives a negative delta, which raises scrollY; scrollTo
                    // keeps it inside 0..scrollRange.
                    scrollBy(0, -i3)
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                dragging = false
                val y2: Int = y - downY
                // With a range of 400, a release at scrollY 250 snaps to 400 and resets helper, a
                // release at 150 snaps to 0, and a release at exactly 0 or 400 starts no
                // animation.
                if ((scrollRangeRemainder <= scrollY && scrollY < scrollRange) || (halfScrollRange + 1 <= scrollY && scrollY < scrollRangeRemainder && y2 < 0)) {
                    animateScrollTo(scrollRange)
                    helper?.scrollToTop()
                } else if ((1 <= scrollY && scrollY <= halfScrollRange) || (halfScrollRange + 1 <= scrollY && scrollY < scrollRangeRemainder && y2 > 0)) {
                    animateScrollTo(0)
                }
            }

            MotionEvent.ACTION_DOWN -> if (childCount == 0) {
                // Returning false with no child declines the gesture, so no further events of it
                // arrive here.
                return false
            } else {
                downY = y
                activePointerId = motionEvent.getPointerId(0)
            }
        }
        lastY = y
        // Claims every other event so the rest of the gesture keeps coming here.
        return true
    }

    override fun scrollTo(i: Int, i2: Int) {
        val clampedY = when {
            i2 >= scrollRange -> scrollRange
            i2 <= 0 -> 0
            else -> i2
        }

        // The listener fires only on a real change, with the fraction clampedY / scrollRange; for
        // example, 100 / 400 gives 0.25.
        if (scrollY != clampedY) {
            super.scrollTo(i, clampedY)
            scrollListener?.onScrollChanged(this, clampedY, clampedY * 1.0f / scrollRange)
        }

        // Evaluated even when nothing moved, so helper is updated on every call.
        atBottom = (scrollY == scrollRange)
        helper?.setScrollingEnabled(atBottom)
    }

    fun setOnScrollChangedListener(listener: OnScrollChangedListener) {
        scrollListener = listener
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnScrollChangedListener {
        fun onScrollChanged(view:View, i:Int, f: Float)
    }

}
