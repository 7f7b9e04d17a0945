/*
 * Wraps ViewPager so that, while noScroll is true (its starting value), it neither intercepts nor
 * consumes touches and pages change only from code; setCurrentItem(item) always switches without
 * the slide animation.
 */
package com.mellalia.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager : ViewPager {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

    private var noScroll = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false lets the touch reach the child pages.
        if (noScroll) return false
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (noScroll) return false
        return super.onTouchEvent(ev)
    }

    override fun scrollTo(x: Int, y: Int) = super.scrollTo(x, y)

    override fun setCurrentItem(item: Int) = super.setCurrentItem(item, false)

    fun setNoScroll(noScroll: Boolean) {
        this.noScroll = noScroll
    }
}
