/*
 * Hosts three order-list tabs in a ViewPager with a TabLayout: all orders, pending payment and to
 * be received. Each tab is an OrderListFragment built with index 0, 1 or 2. The pending and
 * received fragments report their order counts back through setObserver, and the activity then
 * rewrites the matching tab title. A result with request code 16, or an event bus message tagged
 * 402, makes every attached tab reload.
 */
package com.mellalia.purihome.module.order.my

import android.content.Intent
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.BaseActivity
import com.mellalia.common.bean.EventMessage
import com.mellalia.purihome.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.TabPagerBinding
import ui.adapter.FragmentPageAdapter

@Route(path = "/order/myOrder")
class MyOrderActivity : BaseActivity() {

    private lateinit var binding: TabPagerBinding
    /**
     * These references are kept so that refreshAll and the count observers can reach each page
     * after it is created. They are only assigned in initViews, which is why the !! uses below
     * depend on that method having run.
     */
    private var pendingFragment: OrderListFragment? = null
    private var receivedFragment: OrderListFragment? = null
    private var allFragment: OrderListFragment? = null

    override fun isEventBusEnabled() = true

    override fun initBinding() {
        binding = TabPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        // 创建Fragment并保存引用
        allFragment = OrderListFragment.newInstance(0)
        pendingFragment = OrderListFragment.newInstance(1)
        receivedFragment = OrderListFragment.newInstance(2)

        // The page order here must match the titles list and the fixed tab indexes 1 and 2 used by
        // setPendingPaymentTab and setToBeReceivedTab.
        val fragments = arrayListOf<androidx.fragment.app.Fragment>(allFragment!!, pendingFragment!!, receivedFragment!!)
        binding.viewPager.adapter = FragmentPageAdapter(this, fragments)

        val titles = arrayListOf(
            getString(R.string.all_orders),
            getString(R.string.pending_payment_tab),
            getString(R.string.to_be_received_tab)
        )
        // With autoRefresh set to false, the mediator does not rebuild tabs when the adapter
        // changes. The titles set here are only the starting text, and later count updates
        // overwrite tabs 1 and 2 directly.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            false
        ) { tab, position -> setTabTitle(titles, tab, position) }.attach()

        // 监听订单数量变化，动态更新Tab文字
        val tabLayout = binding.tabLayout
        pendingFragment!!.setObserver(Observer<Int> { count -> setPendingPaymentTab(tabLayout, pendingFragment!!, count) })
        receivedFragment!!.setObserver(Observer<Int> { count -> setToBeReceivedTab(tabLayout, receivedFragment!!, count) })
    }

    private fun setTabTitle(list: ArrayList<String>, tab: TabLayout.Tab, index: Int) {
        tab.setText(list[index])
    }

    /**
     * A count of 0 restores the plain title. Any other count, for example 3, goes through the
     * format string with 3 as its argument. Tab 1 is the pending-payment page from the fragments
     * list.
     */
    private fun setPendingPaymentTab(tabLayout: TabLayout, fragment: OrderListFragment, count: Int) {
        tabLayout.getTabAt(1)?.setText(
            if (count == 0) fragment.getString(R.string.pending_payment_tab)
            else fragment.getString(R.string.pending_payment_fmt, count)
        )
    }

    private fun setToBeReceivedTab(tabLayout: TabLayout, fragment: OrderListFragment, count: Int) {
        tabLayout.getTabAt(2)?.setText(
            if (count == 0) fragment.getString(R.string.to_be_received_tab)
            else fragment.getString(R.string.to_be_received_fmt, count)
        )
    }

    /**
     * Navigation from the fragments is started with the host activity, so their results arrive
     * here rather than in the fragments.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 16) {
            refreshAll()
        }
    }

    override fun onEventBusListener(message: EventMessage<*>) {
        super.onEventBusListener(message)
        if (message.tag == 402) {
            refreshAll()
        }
    }

    private fun refreshAll() {
        // A tab never shown has no view model yet; it loads afresh when it is first shown.
        allFragment?.takeIf { it.isAdded }?.viewModel?.refresh()
        pendingFragment?.takeIf { it.isAdded }?.viewModel?.refresh()
        receivedFragment?.takeIf { it.isAdded }?.viewModel?.refresh()
    }
}
