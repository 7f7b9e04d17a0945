/*
 * Hosts two pages in a ViewPager with matching tab titles, a scene list and an ObnoTixFragment
 * page, backed by SmartMineViewModel. Tab selection switches the title text between a medium
 * typeface and the default. The add button refreshes the scene page and asks the view model to
 * open the add-scene route. LiveData observers turn the view model's router, notifier and refresh
 * signal into navigation, toasts and page changes. A sticky EventBus subscription feeds messages
 * back into the view model.
 */
package app.smart

import android.graphics.Typeface
import androidx.fragment.app.viewModels
import app.base3.BaseBindingFragment
import app.binding.MainTabsBinding
import app.extensions.applyTransition
import app.extensions.findTabTextView
import app.scene.SmartSceneFragment
import com.alibaba.android.arouter.facade.Postcard
import com.mellalia.common.bean.EventMessage
import com.mellalia.purihome.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import obnotix.ObnoTixFragment
import ui.adapter.FragmentPageAdapter

class SmartTabFragment : BaseBindingFragment<SmartMineViewModel, MainTabsBinding>() {
    val viewModel by viewModels<SmartMineViewModel>()

    companion object {
        fun newInstance() = SmartTabFragment()
    }

    override fun getLayoutId() = R.layout.smart_fragment


    override fun initListeners() {
        // The status bar is set up before the base listeners run and again in `onResume`, so it is
        // reapplied whenever the fragment returns to the foreground.
        setupStatusBar()
        super.initListeners()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab, or a tab whose text view cannot be found, is skipped by the safe
                // calls.
                tab?.findTabTextView()?.typeface =
                    Typeface.create("sans-serif-medium", Typeface.NORMAL)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.findTabTextView()?.typeface = null
            }
        })
        val list = arrayListOf<androidx.fragment.app.Fragment>(SmartSceneFragment(), ObnoTixFragment.newInstance())
        val adapter = FragmentPageAdapter(this, list)
        binding.viewPager.adapter = adapter
        // The titles must stay in the same order as the fragment list, because the mediator
        // indexes them by page position.
        val tabTextList = arrayListOf(
            getString(R.string.smart_mine),
            getString(R.string.smart_logs)
        )
        TabLayoutMediator(binding.tabLayout, binding.viewPager, false) { tab, position ->
            tab.text = tabTextList[position]
        }.attach()
        binding.ivAddScene.setOnClickListener {
            // Looks up the page-0 fragment through `childFragmentManager`. If it is not a
            // SmartSceneFragment, the safe cast skips the refresh and only the navigation runs.
            val fragment = adapter.findFragment(0, childFragmentManager)
            (fragment as? SmartSceneFragment)?.refreshScenes()
            viewModel.openAddScene()
        }
    }

    override fun initData() {
        viewModel.refreshSignal.observe(this) {
            // The signal starts at 0, so the first page shows. After event 501 the value is 1,
            // which switches to the second page.
            binding.viewPager.currentItem = it
        }
        viewModel.router.observe(this) {
            // `component1` is the postcard and `component2` the request code. A null card is
            // ignored.
            it?.let { card -> navigateWithAnimation(card.component1(), card.component2()) }
        }
        viewModel.notifier.observe(this) { showToast(it) }

    }

    override fun setupViews() {
        // Sets the lifecycle owner so LiveData used in the layout updates with the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
    }

    override fun isEventBusEnabled() = true

    /**
     * Because the subscription is sticky, an event posted before registration is still delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    override fun onEventBusListener(message: EventMessage<*>) {
        viewModel.handleEventMessage(message)
    }

    override fun onResume() {
        super.onResume()
        setupStatusBar()
    }

    private fun setupStatusBar() {
        ImmersionBar.with(this, false).apply {
            titleBar(binding.titleBar)
            statusBarDarkFont(true)
        }.init()
    }

    private fun navigateWithAnimation(postcard: Postcard, requestCode: Int) {
        // 默认路由过渡: 未设置过渡动画时，使用默认过渡动画
        if (postcard.enterAnim == -1 && postcard.exitAnim == -1) {
            postcard.applyTransition()
                .navigation(activity, requestCode)
        } else {
            postcard.navigation(activity, requestCode)
        }
    }
}
