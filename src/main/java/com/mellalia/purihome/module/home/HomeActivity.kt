/*
 * Hosts the main screen: a three-page ViewPager2 with a bottom tab bar, reached through the route
 * /main/home. initBinding resumes MQTT, starts the notification permission and status checks, and
 * binds the push service to the logged-in phone. initData handles push and advertise extras, and
 * onNewIntent repeats this for later intents. The shown page follows the view model's current-tab
 * LiveData, and each page change is written to the companion's selectedTab so other code can read
 * it without an instance. Sticky EventBus messages go to the view model on the main thread.
 */
package com.mellalia.purihome.module.home

import android.Manifest
import android.content.Intent
import android.os.Build
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.viewpager2.widget.ViewPager2
import com.mellalia.common.base.MvvmBaseActivity
import app.location.AppInitializer
import utils.NotificationHelper
import home.HomeViewModel
import tab.TabItem
import ui.adapter.FragmentPageAdapter as TabPagerAdapter
import app.binding.TabBottomBaseBinding
import app.push.PushDispatcher
import app.ui.dialog.BottomMessageDialog
import com.tbruyelle.rxpermissions2.RxPermissions as PermissionRequester
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.bean.EventMessage
import com.mellalia.purihome.R
import com.mellalia.purihome.model.Push
import com.mellalia.purihome.model.net.Advertise
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import push.PushManager
import app.account5.AccountCache
import app.mqtt.MqttManager
import app.smart.SmartTabFragment
import app.device2.DeviceFragment
import app.service.ServiceFragment
import mine.MineFragment

@Route(path = "/main/home")
class HomeActivity : MvvmBaseActivity<HomeViewModel, TabBottomBaseBinding>() {

    private val homeViewModel: HomeViewModel by viewModels()
    private var pagerAdapter: TabPagerAdapter? = null

    /**
     * 是否启用EventBus
     */
    override fun isEventBusEnabled(): Boolean = true

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).statusBarDarkFont(false).init()
    }

    override fun getLayoutId(): Int = R.layout.home_activity

    override fun getViewModel(): HomeViewModel = homeViewModel

    override fun initBinding() {
        super.initBinding()
        MqttManager.resume()
        requestNotificationPermission()
        PushManager.bindAccount2(AccountCache.getLoginPhone())
    }

    override fun initData() {
        handleIntent(intent)
        initPlaceholder()
    }

    override fun observeData() {
        super.observeData()
        // When the page actually changes, PageSelectListener then records the same index in
        // selectedTab.
        getViewModel().getCurrentTab().observe(this) { switchToPage(it) }
    }

    private fun checkNotificationStatus() {
        val snc = NotificationManagerCompat.from(applicationContext)
        // If notifications are off for the whole app, the prompt opens without a channel id. Only
        // when they are on is channel "100" checked, and if that channel is off, the prompt is
        // opened for it.
        if (snc.areNotificationsEnabled().not()) {
            showNotificationPrompt(false)
            return
        }
        // "100"为通知渠道ID
        if (NotificationHelper.isChannelEnabled(applicationContext, "100").not()) {
            showNotificationPrompt(true)
        }
    }

    private fun initPlaceholder() {
    }

    private fun getTabCount(): Int {
        return 3
    }

    /**
     * This mapping must match the one in initView so each tab label lines up with its fragment.
     * With a count of 3, index 2 equals count - 1 and becomes the mine tab, so the service branch
     * is reached only when the count exceeds 3.
     */
    private fun buildTabItems(): List<TabItem> {
        val count = getTabCount()
        return (0 until count).map { index ->
            when (index) {
                0 -> TabItem(R.color.nor_666666_sel_f04343, getString(R.string.product), R.drawable.sel_tab_device, false)
                1 -> TabItem(R.color.nor_666666_sel_f04343, getString(R.string.smart), R.drawable.sel_tab_smart, false)
                count - 1 -> TabItem(R.color.nor_666666_sel_f04343, getString(R.string.mine), R.drawable.sel_tab_mine, false)
                else -> TabItem(R.color.nor_666666_sel_f04343, getString(R.string.service), R.drawable.sel_tab_service, false)
            }
        }
    }

    /**
     * This is a nested class, not an inner one: it holds no activity reference and writes the
     * index into the companion's shared selectedTab.
     */
    private class PageSelectListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            setSelectedTab(position)

        }
    }

    private var lastBackPressTime = 0L
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val currentTime = System.currentTimeMillis()
            // lastBackPressTime starts at 0, so the first press always shows the exit hint. A
            // press less than 2000 ms after the previous one finishes the activity: presses at t
            // and t+1500 exit, while presses at t and t+2500 only reset the timer.
            if (currentTime - lastBackPressTime < 2000) {
                finish()
            } else {
                lastBackPressTime = currentTime
                showToastResId(R.string.app_exit_warning)
            }
        }
    }

    private fun switchToPage(position: Int) {
        mBinding.tabPager.viewPager.setCurrentItem(position)
    }

    companion object HomeCompanion {
        /**
         * This state is shared by every HomeActivity instance and lives as long as the process,
         * holding the last page selected in the pager.
         */
        private var selectedTab = 0
        fun getSelectedTab(): Int = selectedTab

        fun setSelectedTab(tabIndex: Int) {
            selectedTab = tabIndex
        }
    }

    private fun handleIntent(intent: Intent?) {
        intent?.run {
            val hasAdvertise = hasExtra("advertise")
            // A push is dispatched only when its type is set. The advertise check below runs
            // either way, so one intent can trigger both.
            getParcelableExtra<Push>("extra_data_push")?.run {
                if (type == null) return@run
                PushDispatcher(this@HomeActivity).dispatch(this)
            }
            if (hasAdvertise.not()) return
            getViewModel().showAdvertise(getParcelableExtra<Advertise>("advertise"))
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Because it is sticky, events posted before registration are also delivered once the activity
     * subscribes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    override fun onEventBusListener(message: EventMessage<*>) {
        getViewModel().handleMessage(message)
    }

    override fun initView() {
        val count = getTabCount()
        val fragments = ArrayList<androidx.fragment.app.Fragment>(count)
        // Fragments are built in the same index order as buildTabItems. With a count of 3, this
        // creates the device, smart and mine pages and no ServiceFragment.
        repeat(count) { index ->
            when (index) {
                0 -> fragments.add(DeviceFragment.newInstance())
                1 -> fragments.add(SmartTabFragment.newInstance())
                count - 1 -> fragments.add(MineFragment.newInstance())
                else -> fragments.add(ServiceFragment.newInstance())
            }
        }
        pagerAdapter = TabPagerAdapter(this, fragments)
        mBinding.tabPager.setPagerAdapter(pagerAdapter!!)
        mBinding.tabPager.setTabItems(buildTabItems())
        mBinding.tabPager.addPageChangeCallback(PageSelectListener())
        onBackPressedDispatcher.addCallback(backPressCallback)
    }

    private fun requestNotificationPermission() {
        // From Android 13 the notification permission is requested first. A grant leads to the
        // status check, a refusal leads to the prompt without a channel, and an error is ignored.
        // Older versions go straight to the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            PermissionRequester(this).request(*permissions).subscribe(
                { isGranted ->
                    if (isGranted) {
                        checkNotificationStatus()
                    } else {
                        showNotificationPrompt(false)
                    }
                },
                { }
            )
        } else {
            checkNotificationStatus()
        }
    }

    private fun showNotificationPrompt(showChannelSettings: Boolean) {
        // The key defaults to true. The negative button stores false under it, which stops this
        // prompt from showing again.
        if (AppInitializer.getBoolean("notification_channel_open", true).not()) return

        var channelId: String? = null
        // When showChannelSettings is set, the settings opener gets channel "100"; otherwise it
        // gets null.
        if (showChannelSettings) channelId = "100"
        val dialog = BottomMessageDialog(this)
        dialog.setTitleText(getString(R.string.push_notification_title))
        dialog.setMessage(getString(R.string.push_notification_msg))
        dialog.setPositiveButton(getString(R.string.to_set)) { _, _ ->
            NotificationHelper.openChannelSettings(this, channelId)
            showToast(getString(R.string.pls_open_notification, getString(R.string.app_name)))
        }
        dialog.setNegativeButton(null) { _, _ ->
            AppInitializer.saveBoolean("notification_channel_open", false)
        }
        dialog.show()
    }

}
