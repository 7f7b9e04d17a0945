/*
 * Screen reached through the "/device/share" route. It hosts DeviceShareFragment in R.id.container
 * and passes the device_id, product_id and account_info extras to the activity-scoped
 * ShareDeviceViewModel. The fragment reads that same instance through activityViewModels.
 */
package com.mellalia.purihome.module.device.share

import androidx.activity.viewModels
import app.binding.DeviceShareActivityBinding
import app.location.FragmentReplacer
import app.share.ShareDeviceViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.UserInfo

/**
 * 设备共享 Activity
 * 
 * 主要功能：
 * - 显示共享 Fragment
 * - 把 Intent 中的设备和用户信息传给 ViewModel
 */
@Route(path = "/device/share")
class DeviceShareActivity : MvvmBaseActivity<ShareDeviceViewModel, DeviceShareActivityBinding>() {
    /**
     * 设备共享 ViewModel
     * 延迟初始化，Activity 级别共享
     */
    private val shareViewModel: ShareDeviceViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.device_share_activity

    /**
     * Returns the activity-scoped instance so the base class and the fragment work on one view
     * model.
     */
    override fun getViewModel(): ShareDeviceViewModel = shareViewModel

    override fun initView() {
        val type = R.id.container
        var fragment = supportFragmentManager.findFragmentById(type)
        // After recreation the fragment manager restores the fragment by itself; returning here
        // keeps that instance instead of replacing it with a fresh one.
        if (fragment != null && fragment is DeviceShareFragment) {
            return
        }
        fragment = DeviceShareFragment.newInstance()
        FragmentReplacer.replace(supportFragmentManager, fragment, type)
    }

    override fun initData() {
        // 从 Intent 中获取设备 ID、产品 ID 和用户信息
        val deviceId: String? = intent.getStringExtra("device_id")
        val productId: String? = intent.getStringExtra("product_id")
        // Any missing extra arrives as null and is passed on unchanged, so setUserInfo receives
        // nullable values.
        val accountInfo: UserInfo? = intent.getParcelableExtra<UserInfo>("account_info")
        
        // 设置用户信息到 ViewModel
        getViewModel().setUserInfo(accountInfo, deviceId, productId)
    }
}
