package touch

import android.view.MotionEvent
import android.view.ViewParent
import kotlin.math.abs

/**
 * Keeps a vertical drag for the view inside a horizontal pager: once a move is more vertical than
 * horizontal, the parent is asked not to intercept until the gesture ends.
 */
class TouchEventDispatcher(private val parent: ViewParent?) {

    private var downX = 0f
    private var downY = 0f

    fun handleTouchEvent(ev: MotionEvent) {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - downX)
                val dy = abs(ev.y - downY)
                if (dx > dy) {
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
    }
}
