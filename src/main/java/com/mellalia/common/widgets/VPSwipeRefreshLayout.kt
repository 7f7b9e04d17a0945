/*
 * Keeps SwipeRefreshLayout from taking over horizontal drags, so horizontally scrolling children
 * keep those gestures. Each gesture starts on ACTION_DOWN with a recorded point. Once a move
 * exceeds the touch slop and is more horizontal than vertical, it is marked horizontal. Every
 * later move in that gesture is then refused without asking the superclass. UP and CANCEL clear
 * the mark.
 */
package com.mellalia.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class VPSwipeRefreshLayout(
    context: Context,
    attrs: AttributeSet?
) : SwipeRefreshLayout(context, attrs) {

    private var downX = 0f
    private var downY = 0f
    private var horizontalSwipeDetected = false

    /**
     * The touch slop is the minimum travel in pixels before a move counts as a drag.
     */
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                downX = ev.x
                horizontalSwipeDetected = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (horizontalSwipeDetected) {
                    // 已判定为水平滑动，直接不拦截
                    return false
                }
                val dy = Math.abs(ev.y - downY)
                val dx = Math.abs(ev.x - downX)
                // For example, with a slop of 16, dx 20 and dy 5 count as horizontal. With dx 20
                // and dy 25 the decision passes to the superclass's own vertical-pull logic.
                if (dx > touchSlop && dx > dy) {
                    // 水平滑动
                    horizontalSwipeDetected = true
                    return false
                }
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                horizontalSwipeDetected = false
            }
        }
        // ACTION_DOWN and non-horizontal moves still reach the superclass, so refresh pulls keep
        // working.
        return super.onInterceptTouchEvent(ev)
    }
}
