/*
 * Holds a ScrollableContainer and acts on the View it exposes: reports whether the view is at the
 * top, scrolls it back to the top, and toggles scrolling on views implementing ScrollLockableView.
 * setScrollableContainer must be called first; before that isAtTop throws and the other calls do
 * nothing.
 */
package app.scroll

import android.view.View
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * An assistance class to find scroll-view to be controlled in.
 */
class ScrollHelper {

    /**
     * Null until setScrollableContainer is called.
     */
    private var scrollable: ScrollableContainer? = null

    val isAtTop: Boolean
        get() {
            val scrollableView = findScrollableView()
                ?: throw IllegalStateException("scrollableView must be a instance ")
            // canScrollVertically(-1) is false when no further upward scrolling is possible, so
            // true means the view is at the top.
            return !scrollableView.canScrollVertically(-1)
        }

    /**
     * scrollableView is a non-null View, so this returns null only when no container has been set.
     */
    private fun findScrollableView(): View? {
        scrollable?.scrollableView?.let {
            return it
        }

        return null
    }

    fun scrollToTop() {
        val scrollableView = findScrollableView() ?: return
        // ScrollViews scroll by pixels to the origin, while RecyclerViews jump to adapter position
        // 0 with offset 0; other views and layout managers are left as they are.
        if (scrollableView is ScrollView ||
            scrollableView is NestedScrollView
        ) {
            scrollableView.scrollTo(0, 0)
        } else if (scrollableView is RecyclerView) {
            when (val layoutManager = scrollableView.layoutManager) {
                is LinearLayoutManager -> {
                    layoutManager.scrollToPositionWithOffset(0, 0)
                }

                is StaggeredGridLayoutManager -> {
                    layoutManager.scrollToPositionWithOffset(0, 0)
                }
            }
        }
    }

    fun setScrollableContainer(scrollableContainer: ScrollableContainer) {
        this.scrollable = scrollableContainer
    }

    fun setScrollingEnabled(enabled: Boolean) {
        // Only views implementing ScrollLockableView are affected; any other view, or no view, is
        // ignored.
        when (val scrollableView = findScrollableView()) {
            is ScrollLockableView -> {
                scrollableView.enableScrolling = enabled
            }
        }
    }

    interface ScrollableContainer {
        val scrollableView: View
    }

}
