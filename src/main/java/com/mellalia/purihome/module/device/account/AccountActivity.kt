/*
 * Shows the account screen for one device: it reads the device and product ids from the launching
 * intent into a DeviceShareViewModel. AccountFragment, placed in R.id.container, gets that same
 * view model through the activity scope.
 */
package com.mellalia.purihome.module.device.account

import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import app.device.DeviceShareViewModel
import app.location.FragmentReplacer
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R

@Route(path = "/device/account")
class AccountActivity : MvvmBaseActivity<DeviceShareViewModel, ViewDataBinding>() {

    private val vm: DeviceShareViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.account_activity
    }

    override fun getViewModel(): DeviceShareViewModel {
        return vm
    }

    override fun initFragment() {
        val containerId = R.id.container
        // If the container already holds an AccountFragment, for example one the fragment manager
        // restored after recreation, it is kept and no second copy is added.
        val fragmentIsExist = supportFragmentManager.findFragmentById(containerId)
        if (fragmentIsExist != null
            && fragmentIsExist is AccountFragment
        ) {
            return
        }
        val fragment = AccountFragment.create()
        FragmentReplacer.replace(
            supportFragmentManager, fragment, containerId
        )
    }

    override fun initData() {
        // getStringExtra returns null for a missing extra, so either id may reach setDeviceInfo as
        // null.
        val deviceId = intent.getStringExtra("device_id")
        val productId = intent.getStringExtra("product_id")
        vm.setDeviceInfo(deviceId, productId)
    }

}
