/*
 * A NestedScrollView whose touch scrolling stays off until enableScrolling is set true. While it
 * is off, both touch hooks return false, so no gesture is intercepted or consumed and touches fall
 * through to ancestors.
 */
package com.mellalia.purihome.widgets.scrollable

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import app.scroll.ScrollLockableView

class NoNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): NestedScrollView(context, attrs, defStyleAttr), ScrollLockableView {
    /**
     * Starts false, so a freshly created view ignores touch scrolling.
     */
    override var enableScrolling: Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if(enableScrolling) super.onInterceptTouchEvent(ev) else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if(enableScrolling) super.onTouchEvent(ev) else false
    }
}
