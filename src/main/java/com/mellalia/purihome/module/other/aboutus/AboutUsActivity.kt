/*
 * Hosts the about-us screen, holding an activity-scoped SimpleViewModel and placing a single
 * AboutUsFragment in R.id.container during init.
 */
package com.mellalia.purihome.module.other.aboutus

import androidx.activity.viewModels
import app.base2.SimpleViewModel
import app.binding.AboutUsActivityBinding
import app.location.FragmentReplacer
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R

@Route(path = "/main/aboutUs")
class AboutUsActivity: MvvmBaseActivity<SimpleViewModel, AboutUsActivityBinding>() {
    override fun getLayoutId(): Int = R.layout.aboutus_activity
    /**
     * Activity-scoped, so AboutUsFragment receives this same instance through activityViewModels.
     */
    private val vm by viewModels<SimpleViewModel>()
    override fun getViewModel() = vm

    override fun init() {
        val fragmentId = R.id.container
        val currentFragment = supportFragmentManager.findFragmentById(fragmentId)
        // Only attach the fragment if it is not already shown
        if (null == currentFragment || !(currentFragment is AboutUsFragment)) {
            FragmentReplacer.replace(supportFragmentManager, AboutUsFragment.newInstance(), fragmentId)
        }
    }
}
