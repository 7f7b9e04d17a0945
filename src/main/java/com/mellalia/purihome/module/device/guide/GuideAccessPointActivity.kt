/*
 * Hosts the access-point guide screen at its router path and places GuideApFragment in the
 * container. The activity and fragment share one activity-scoped WifiLinkViewModel. initData hands
 * the launching intent to that view model. initFragment adds a new fragment only when the
 * container does not already hold a GuideApFragment.
 */
package com.mellalia.purihome.module.device.guide

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R
import app.binding.ContainerViewBinding
import app.devicelink.WifiLinkViewModel
import app.location.FragmentReplacer

@Route(path = "/device/guideAccessPoint")
class GuideAccessPointActivity :
    MvvmBaseActivity<WifiLinkViewModel, ContainerViewBinding>() {
    /**
     * viewModels() scopes this instance to the activity, and GuideApFragment gets the same
     * instance through activityViewModels().
     */
    private val wifiLinkViewModel: WifiLinkViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.guide_ap_activity
    override fun getViewModel(): WifiLinkViewModel = wifiLinkViewModel

    override fun initData() {
        super.initData()
        wifiLinkViewModel.loadIntent(intent)
    }

    override fun initFragment() {
        val id = R.id.container
        val fragment = supportFragmentManager.findFragmentById(id)
        // A GuideApFragment that the fragment manager restored after recreation is kept rather
        // than replaced.
        if (fragment == null || fragment !is GuideApFragment) {
            val fragment = GuideApFragment.newInstance()
            FragmentReplacer.replace(supportFragmentManager, fragment, id)
        }
    }

}
