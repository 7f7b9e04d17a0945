/*
 * Hosts one LinkingFragment in R.id.container and shares one ConnectViewModel with it. initData
 * loads the intent arguments and starts progress polling. Back presses and finish requests are
 * redirected to vm.openAddDevice.
 */
package com.mellalia.purihome.module.device.link

import androidx.activity.viewModels
import app.binding.FrameLayoutBinding
import app.location.FragmentReplacer
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R
import device.connect.ConnectViewModel

@Route(path = "/device/link")
class LinkingActivity : MvvmBaseActivity<ConnectViewModel, FrameLayoutBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.link_activity
    }

    /**
     * This view model is scoped to the activity, so the fragment's activityViewModels() returns
     * this same instance.
     */
    private val vm: ConnectViewModel by viewModels()

    override fun getViewModel() = vm

    override fun initData() {
        vm.loadArguments(intent)
        vm.startProgressPolling()
    }


    /**
     * This goes through the overridden onBackPressed, so a finish request also ends in
     * openAddDevice.
     */
    override fun finishActivity() {
        onBackPressed()
    }

    override fun navigate(postcard: Postcard, requestCode: Int) {
        super.navigate(postcard, requestCode)
        // Only the access-point guide route closes this screen after navigating; other routes keep
        // it open.
        if (postcard.path == "/device/guideAccessPoint") {
            finish()
        }
    }

    override fun initListeners() {
        // Adds the linking fragment unless it is already shown
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment != null && fragment is LinkingFragment) {
            return
        }
        val linkingFragment = LinkingFragment.newInstance()
        FragmentReplacer.replace(supportFragmentManager, linkingFragment, R.id.container)
    }

    /**
     * Because super is not called, the back action never finishes the activity by itself.
     */
    override fun onBackPressed() {
        vm.openAddDevice()
    }


}
