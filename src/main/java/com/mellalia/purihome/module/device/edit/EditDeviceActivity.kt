/*
 * Hosts the device-editing screen: it puts one EditDeviceFragment into R.id.container and owns the
 * GroupViewModel that the fragment also reaches through activityViewModels. On start it copies the
 * "view_type" extra into the view model's mode. A tap on the toolbar's right menu calls
 * saveGroups. Closing the screen plays a custom exit animation.
 */
package com.mellalia.purihome.module.device.edit

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.common.widgets.YcToolbar
import com.mellalia.purihome.R
import app.binding.PlaceholderFrameBinding
import app.location.FragmentReplacer
import device.group.GroupViewModel

@Route(path = "/device/editDevice")
class EditDeviceActivity : MvvmBaseActivity<GroupViewModel, PlaceholderFrameBinding>() {

    companion object {

    }

    private val viewModelLazy = viewModels<GroupViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.edit_device_activity
    }

    override fun getViewModel(): GroupViewModel =
        viewModelLazy.value


    /**
     * A new fragment is added only when the container lacks an EditDeviceFragment, so one already
     * attached (e.g. after recreation) is kept rather than duplicated.
     */
    override fun initFragment() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment == null || fragment !is EditDeviceFragment) {
            val newFragment = EditDeviceFragment.newInstance()
            FragmentReplacer.replace(supportFragmentManager, newFragment, R.id.container)
        }
    }


    override fun finish() {
        super.finish()
        // Called after super.finish() so the given animations replace the default close
        // transition.
        overridePendingTransition(R.anim.hold_x, R.anim.exit_top)
    }

    override fun initData() {
        super.initData()
        // Falls back to mode 2 when the launching intent carries no "view_type" extra.
        val mode = intent.getIntExtra("view_type", 2)
        getViewModel().setMode(mode)
    }

    override fun initView() {
        findViewById<YcToolbar>(R.id.tb_title)?.let { initTitleBar(it) }
    }

    private fun initTitleBar(titleBar: YcToolbar) {
        titleBar.setOnRightMenuClickListener { index ->
            onRightMenuClick(index)
        }
    }

    /**
     * The menu index is ignored, so every right-menu item saves.
     */
    private fun onRightMenuClick(index: Int) {
        getViewModel().saveGroups()
    }

}
