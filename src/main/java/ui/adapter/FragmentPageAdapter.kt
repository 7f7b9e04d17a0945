/*
 * Feeds a ViewPager2 from a fixed list of fragment instances, and remembers the item id of the
 * holder last bound at each position so the shown fragment can be found again by tag.
 * createFragment hands back the stored instance rather than building a new one, and the page count
 * follows the list size.
 */
package ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

class FragmentPageAdapter : androidx.viewpager2.adapter.FragmentStateAdapter {
    private val fragments: ArrayList<Fragment>

    private val fragmentIds = LinkedHashMap<Int, String>()

    constructor(fragmentActivity: FragmentActivity, fragments: ArrayList<Fragment>) : super(fragmentActivity) {
        this.fragments = fragments
    }

    constructor(fragment: Fragment, fragments: ArrayList<Fragment>) : super(fragment) {
        this.fragments = fragments
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun onBindViewHolder(holder: androidx.viewpager2.adapter.FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        recordFragmentId(holder, position, payloads)
    }

    fun recordFragmentId(holder: androidx.viewpager2.adapter.FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        fragmentIds[position] = holder.itemId.toString()
    }

    /**
     * Returns null for a position that has not been bound yet. Otherwise it looks up the fragment
     * in the given manager under the tag "f" plus the recorded id.
     */
    fun findFragment(position: Int, fm: FragmentManager): Fragment? {
        val fid = fragmentIds[position] ?: return null
        val tag = "f$fid"
        return fm.findFragmentByTag(tag)
    }

}
