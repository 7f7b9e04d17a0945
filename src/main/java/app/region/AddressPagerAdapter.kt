package app.region

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/** Pages of the region picker, one list per level; pages are added and cleared by the selector. */
class AddressPagerAdapter : PagerAdapter() {
    private val pages = ArrayList<View>()

    fun addPage(page: View) {
        pages.add(page)
    }

    fun clear() {
        pages.clear()
    }

    override fun getCount() = pages.size

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = pages[position]
        (page.parent as? ViewGroup)?.removeView(page)
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    // Pages come and go as the selection changes, so every page is placed anew.
    override fun getItemPosition(obj: Any): Int {
        val index = pages.indexOf(obj)
        return if (index < 0) POSITION_NONE else index
    }
}
