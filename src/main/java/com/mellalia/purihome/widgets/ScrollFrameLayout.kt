/*
 * Reports itself as scrollable whenever any direct child can scroll, so callers asking this layout
 * get the answer for its content. Deeper descendants are not inspected.
 */
package com.mellalia.purihome.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.core.widget.ListViewCompat

class ScrollFrameLayout : FrameLayout {

    /**
     * A null context throws a NullPointerException at the !! before the superclass is constructed.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle)

    /**
     * ListViews are asked through ListViewCompat. TextViews always count as not vertically
     * scrollable, even if their text could scroll.
     */
    private fun canViewScrollVertically(view: View, direction: Int): Boolean {
        return if (view is ListView) {
            ListViewCompat.canScrollList(view, direction)
        } else if (view is TextView) {
            false
        } else {
            view.canScrollVertically(direction)
        }
    }

    /**
     * Scrollable when any child can scroll in the given direction.
     */
    public override fun canScrollHorizontally(direction: Int): Boolean {
        // Unlike the vertical check, children are asked directly here, with no ListView or
        // TextView special cases. super is consulted only when no child can scroll.
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            if (child.canScrollHorizontally(direction)) {
                return true
            }
        }
        return super.canScrollHorizontally(direction)
    }

    /**
     * Scrollable when any child can scroll in the given direction.
     */
    public override fun canScrollVertically(direction: Int): Boolean {
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            if (canViewScrollVertically(child, direction)) {
                return true
            }
        }
        return super.canScrollVertically(direction)
    }

}
