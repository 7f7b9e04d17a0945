/*
 * A plain ScrollView gated like the nested variant. Unless enableScrolling is true, it neither
 * intercepts nor consumes touches, leaving them to its parent.
 */
package com.mellalia.purihome.widgets.scrollable

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView
import app.scroll.ScrollLockableView

// ScrollLockableView를 구현한 ScrollView
class NoScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ScrollView(context, attrs,
    defStyleAttr
), ScrollLockableView {
    /**
     * Defaults to false, so scrolling must be switched on explicitly.
     */
    override var enableScrolling: Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if(enableScrolling) super.onInterceptTouchEvent(ev) else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if(enableScrolling) super.onTouchEvent(ev) else false
    }

}
