/*
 * Passes every touch event to a TouchEventDispatcher built around this layout's parent, then runs
 * the normal dispatch. The normal dispatch always runs, whatever the dispatcher does with the
 * event.
 */
package com.mellalia.purihome.widgets.viewPager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import touch.TouchEventDispatcher

class SwipeToLoadLayoutAtViewPager2 : SwipeToLoadLayout {
    /**
     * Created lazily on the first touch, when the view normally has a parent; the parent captured
     * then is kept even if the view is later moved.
     */
    private val touchEventDispatcher by lazy { createTouchEventDispatcher(this) }
    private companion object {
        fun createTouchEventDispatcher(pager: SwipeToLoadLayoutAtViewPager2): TouchEventDispatcher {
            return TouchEventDispatcher(pager.parent)
        }
    }

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        touchEventDispatcher.handleTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
