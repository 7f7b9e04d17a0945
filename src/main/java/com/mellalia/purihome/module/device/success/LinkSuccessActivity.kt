/*
 * Shows the screen after a device links successfully: the activity hosts one LinkSuccessFragment
 * in its container and both share one DeviceInfoViewModel. initData hands the "device_active"
 * ActiveState extra to that view model and uses its device name as the toolbar title. Back
 * navigation and finish requests both open the home route instead of simply closing.
 */
package com.mellalia.purihome.module.device.success

import android.text.TextUtils
import androidx.activity.viewModels
import app.binding.FrameLayoutBinding4
import app.device.ui.DeviceInfoViewModel
import app.extensions.applyTransition
import app.location.FragmentReplacer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.common.widgets.YcToolbar
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.ActiveState

@Route(path = "/device/linkSuccess")
class LinkSuccessActivity :
    MvvmBaseActivity<DeviceInfoViewModel, FrameLayoutBinding4>() {

    private val vm: DeviceInfoViewModel by viewModels()

    /**
     * Sends any finish request through the overridden back handling, so it also opens the home
     * route with the custom animations.
     */
    override fun finishActivity() {

        onBackPressed()

    }

    override fun getLayoutId(): Int {
        return R.layout.link_success_activity
    }

    override fun getViewModel(): DeviceInfoViewModel {
        return vm
    }

    override fun initView() {
        val container = R.id.container
        var fm = supportFragmentManager.findFragmentById(container)

        // If the container already holds a LinkSuccessFragment, such as one restored after
        // recreation, it is kept so that a second copy is never added.
        if (fm != null && fm is LinkSuccessFragment) {
            return
        }
        fm = LinkSuccessFragment.newInstance()

        FragmentReplacer.replace(supportFragmentManager, fm, container)
    }

    /**
     * Does not call super, so back never pops this screen by default; it opens "/main/home" with
     * left-to-right enter and exit animations.
     */
    override fun onBackPressed() {

        ARouter.getInstance().build("/main/home")
            .applyTransition()
            .withTransition(R.anim.enter_left_to_right, R.anim.exit_left_to_right)
            .navigation(this)
    }

    override fun initData() {
        super.initData()

        // This is null when the extra is missing, and that null is still passed to the view model.
        val activeState: ActiveState? = intent.getParcelableExtra("device_active")

        getViewModel().setActiveState(activeState)

        val deviceName = activeState?.deviceName

        // TextUtils.isEmpty is true for both null and zero-length names, so in those cases the
        // toolbar keeps its layout title.
        if (!TextUtils.isEmpty(deviceName)) {
            findViewById<YcToolbar>(R.id.tb_title)?.setTitle(deviceName)
        }


    }

}
