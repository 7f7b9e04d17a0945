package app.extensions

import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * 从 TabLayout 的 Tab 中查找 TextView（自定义 Tab 布局时使用）
 */
fun TabLayout.Tab.findTabTextView(): TextView? {
    // Only direct children are checked; the first TextView is returned, otherwise null.
    for (i in 0 until (this.view.childCount)) {
        val child = this.view.getChildAt(i)
        if (child is TextView) return child
    }
    return null
}
