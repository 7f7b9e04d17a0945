/*
 * Shows the settings screen by placing SettingFragment into the layout's container. getViewModel
 * hands the base class the activity-scoped NavigationViewModel.
 */
package com.mellalia.purihome.module.other.setting

import androidx.activity.viewModels
import app.binding.SimpleFrameBinding
import app.location.FragmentReplacer
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R
import ui.nav.NavigationViewModel

@Route(path = "/main/setting")
class SettingActivity : MvvmBaseActivity<NavigationViewModel, SimpleFrameBinding>() {

    /**
     * Scoped to the activity, so SettingFragment's activityViewModels lookup returns this same
     * instance and both work on one router.
     */
    private val vm: NavigationViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.setting_activity

    override fun getViewModel(): NavigationViewModel = vm

    override fun initFragment() {
        val container = R.id.container
        // A recreated activity keeps the fragment the fragment manager restored.
        if (supportFragmentManager.findFragmentById(container) !is SettingFragment) {
            FragmentReplacer.replace(supportFragmentManager, SettingFragment.newInstance(), container)
        }
    }
}
