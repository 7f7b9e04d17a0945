/*
 * Runs the nearby-device screen. On first setup it puts a NearbyDeviceFragment in the container
 * and checks permissions. Each onStart then starts the BLE and Wi-Fi scans where permitted, and
 * onStop stops scanning. The DeviceSetupViewModel is created at activity scope, so the fragment's
 * activityViewModels() gets this same instance. initData hands the launching intent to that view
 * model.
 */
package com.mellalia.purihome.module.device.nearby

import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.purihome.R
import com.mellalia.purihome.module.device.scan.BaseScanActivity
import app.location.FragmentReplacer
import ui.devicesetup.DeviceSetupViewModel

@Route(path = "/device/nearbyDevice")
class NearbyDeviceActivity : BaseScanActivity<DeviceSetupViewModel, ViewDataBinding>() {

    private val scanViewModel: DeviceSetupViewModel by viewModels { defaultViewModelProviderFactory }
    override fun getLayoutId(): Int = R.layout.nearby_device_activity

    override fun initView() {
        super.initView()
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        // Replaces only when the container lacks this fragment, so a fragment restored after
        // recreation is kept rather than duplicated.
        if (fragment == null || fragment !is NearbyDeviceFragment) {
            val fragment = NearbyDeviceFragment.newInstance()
            FragmentReplacer.replace(supportFragmentManager, fragment, R.id.container)
        }
        checkPermissions()
    }

    override fun onStart() {
        super.onStart()
        startBleScanIfPermitted()
        startWifiScanIfPermitted()
    }

    override fun onStop() {
        super.onStop()
        // Scanning stops whenever the screen is hidden, and onStart restarts it.
        getViewModel().stopScanning()
    }

    override fun getViewModel(): DeviceSetupViewModel  = scanViewModel

    override fun initData() {
        getViewModel().readIntent(intent)
    }
}
