/*
 * Builds a frame layout from a pager and a tab strip, then links them so each tab shows a custom
 * view made from a TabItem. Callers set the adapter and may register page-change callbacks, then
 * call setTabItems, which attaches a mediator. User swiping on the pager is turned off there, so
 * pages change only through tab clicks or code.
 */
package com.mellalia.purihome.widgets.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.mellalia.purihome.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import tab.TabItem
import ui.adapter.FragmentPageAdapter as TabPagerAdapter

class TabBottomViewPager : FrameLayout {

    constructor(ctx: Context) : super(ctx) {
        initViews(ctx)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        initViews(ctx)
    }

    constructor(ctx: Context, attrs: AttributeSet, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {
        initViews(ctx)
    }

    /**
     * Both are assigned in initViews, which every constructor calls, so they are set before any
     * public member can run.
     */
    private lateinit var _viewPager: ViewPager2
    private lateinit var _tabLayout: TabLayout

    val viewPager: ViewPager2
        get() = _viewPager
    val tabLayout: TabLayout
        get() = _tabLayout

    private fun createTabView(tabItem: TabItem): View {
        // The tab strip is passed as parent only for layout params; attachToRoot is false because
        // setCustomView adds the view to the tab itself.
        val tabView = LayoutInflater.from(context).inflate(R.layout.tab_item_view, tabLayout, false)
        val imageView_message: ImageView = tabView.requireViewById(R.id.iv_message)
        val itemTextView: TextView = tabView.requireViewById(R.id.tv_item)
        val itemImageView: ImageView = tabView.requireViewById(R.id.iv_item)
        if (tabItem.hasMessage()) {
            imageView_message.visibility = View.VISIBLE
        } else {
            imageView_message.visibility = View.GONE
        }
        // Loaded as a ColorStateList, so the resource can give different text colors for different
        // states, such as selected.
        val colors = ContextCompat.getColorStateList(context, tabItem.getTextColorRes())
        itemTextView.setTextColor(colors)
        itemImageView.setImageResource(tabItem.getIconRes())
        itemTextView.text = tabItem.getTitle()
        return tabView
    }

    private fun bindTab(pager: TabBottomViewPager, tabItems: List<TabItem>, tab: TabLayout.Tab, position: Int) {
        // Position ranges over the adapter's item count, so tabItems must have at least that many
        // entries or this lookup throws.
        tab.setCustomView(pager.createTabView(tabItems[position]))
    }

    private fun initViews(context: Context) {
        // With attachToRoot true the returned view is this layout itself, and the ids are found
        // among the newly inflated children.
        val rootView = LayoutInflater.from(context).inflate(R.layout.tab_viewpager, this, true)
        this._viewPager = rootView.requireViewById(R.id.id_viewpager)
        this._tabLayout = rootView.requireViewById(R.id.id_tab_layout)
    }

    /**
     * Call setPagerAdapter first, because attaching the mediator to a pager with no adapter
     * throws. The false flag turns off auto-refresh, so tabs are not rebuilt when the adapter's
     * data changes.
     */
    fun setTabItems(tabItems: List<TabItem>) {
        viewPager.isUserInputEnabled = false
        TabLayoutMediator(tabLayout, viewPager, false) { tab: TabLayout.Tab, position: Int ->
            bindTab(this@TabBottomViewPager, tabItems, tab, position)
        }.attach()
    }

    fun addPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        viewPager.registerOnPageChangeCallback(callback)
    }

    fun setPagerAdapter(adapter: TabPagerAdapter) {
        viewPager.adapter = adapter
    }
}
