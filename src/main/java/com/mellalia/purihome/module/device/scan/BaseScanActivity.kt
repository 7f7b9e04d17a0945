/*
 * Base activity for device scan screens that starts Bluetooth and Wi-Fi scans through the view
 * model only once location service, permissions and the radios allow it. In initView it registers
 * a Bluetooth and a Wi-Fi receiver, but only for the radios whose state the view model exposes as
 * non-null. Their callbacks either start a guarded scan or tell the view model the radio went off.
 * Subclasses call checkPermissions to ask for location permission, and on API 31+ also Bluetooth
 * scan and connect, then check location, Bluetooth and Wi-Fi in turn. onDestroy unregisters
 * whatever initView registered.
 */
package com.mellalia.purihome.module.device.scan

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.config.Permissions
import app.location.LocationSettingsOpener
import app.location.WifiUtils
import app.ui.dialog.BottomMessageDialog
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R
import com.mellalia.purihome.receiver.BluetoothBroadcastReceiver
import com.mellalia.purihome.receiver.NetWorkReceiver
import com.mellalia.purihome.utils.BluetoothUtils
import com.mellalia.purihome.utils.isLocationEnabled
import com.mellalia.purihome.utils.showPermissionDialog
import permission.PermissionRequester
import app.viewmodel.BaseScanViewModel

/**
 * 扫描页面基类
 * 处理蓝牙和网络状态的监听、权限申请和扫描的触发
 */
abstract class BaseScanActivity<VM : BaseScanViewModel, B : ViewDataBinding> : MvvmBaseActivity<VM, B>() {
    /**
     * Stays null when the view model has no bluetoothState, so the safe call in onDestroy then
     * skips unregistering.
     */
    private var bluetoothReceiver: BluetoothBroadcastReceiver? = null
    private var networkReceiver: NetWorkReceiver? = null

    
    /**
     * 蓝牙状态监听回调
     */
    private val bluetoothCallback = object : BluetoothBroadcastReceiver.BluetoothStateListener {
        // A Bluetooth-on event does not start scanning directly; startBleScanIfPermitted first
        // rechecks location service and permissions, and returns silently if any check fails.
        override fun onBluetoothOn() {
            startBleScanIfPermitted()
        }

        override fun onBluetoothOff() {
            getViewModel().onBluetoothOff()
        }
    }

    
    /**
     * 网络状态监听回调
     */
    private val networkCallback = object : NetWorkReceiver.NetworkStateListenerAdapter() {
        // Wi-Fi turning on goes through the same guarded start as the initial check, while turning
        // off goes straight to the view model with no checks.
        override fun onWifiStateChanged(isWifiEnabled: Boolean) {
            if (isWifiEnabled) {
                startWifiScanIfPermitted()
            } else {
                getViewModel().onWifiDisconnected()
            }
        }
    }

    
    /**
     * 注册蓝牙监听器
     * 如果ViewModel支持蓝牙状态则注册监听器
     */
    private fun registerBluetoothReceiver() {
        // A null bluetoothState marks a screen that does not scan over Bluetooth; checkPermissions
        // uses the same test to decide needBluetooth, so no receiver and no Bluetooth prompt are
        // used for such screens.
        if (getViewModel().bluetoothState == null) {
            return
        }
        bluetoothReceiver = BluetoothBroadcastReceiver(bluetoothCallback)
        bluetoothReceiver?.register(this)
    }

    
    /**
     * 注册网络监听器
     * 如果ViewModel支持网络状态则注册监听器
     */
    private fun registerNetworkReceiver() {
        if (getViewModel().networkState == null) {
            return
        }
        networkReceiver = NetWorkReceiver(networkCallback)
        networkReceiver?.registerWifiStateReceiver(this)
    }

    /**
     * 注册所有监听器
     */
    override fun initView() {
        // Registering here pairs with the unregister calls in onDestroy.
        registerBluetoothReceiver()
        registerNetworkReceiver()
    }

    
    /**
     * 检查权限
     * 申请位置权限，Android 12 及以上且需要蓝牙时再申请蓝牙扫描和连接权限
     */
    protected fun checkPermissions() {
        val needBluetooth = getViewModel().bluetoothState != null
        val needWifi = getViewModel().networkState != null
        // API 31 is Android 12, where BLUETOOTH_SCAN and BLUETOOTH_CONNECT became runtime
        // permissions that need their own request.
        val on12 = Build.VERSION.SDK_INT >= 31
        
        // Runs after location is granted. Below API 31 the Bluetooth check is chained here,
        // because no separate Bluetooth permission is asked for. For example, on API 30 with both
        // radios needed and location on, it calls showBluetoothDialog and then ensureWifiEnabled.
        // With location off, only the GPS dialog appears and no scan starts.
        val nextStep: () -> Unit = {
            if (isLocationEnabled(this)) {
                if (needBluetooth && !on12) {
                    showBluetoothDialog()
                }
                if (needWifi) {
                    ensureWifiEnabled()
                }
            } else {
                showGpsDisabledDialog()
            }
        }

        val explainLocation = getString(
            R.string.permission_explain_fmt,
            getString(R.string.permission_location),
            getString(R.string.discovering_nearby_devices)
        )
        
        // 申请位置权限
        showPermissionDialog(
            title = explainLocation,
            permissionList = Permissions.INSTANCE.locationPermissions,
            callback = nextStep,
            positiveButtonListener = { _, _ ->
                PermissionRequester(this)
                    .request(*Permissions.INSTANCE.locationPermissions)
                    .subscribe(
                        { granted -> if (granted) nextStep() else showToastResId(R.string.location_permission_deny) },
                        {}
                    )
            },
        )

        // This second request is made right after the first call, not from the location callbacks,
        // so the Bluetooth flow does not wait for the location result. Its success path checks
        // Bluetooth directly and skips the location-service check.
        if (on12 && needBluetooth) {
            val explainScanConnect = getString(R.string.permission_explain_fmt, getString(R.string.permission_scan_connect), getString(R.string.scan_device_and_connect))
            // 申请蓝牙扫描和连接权限
            showPermissionDialog(
                title = explainScanConnect,
                permissionList = Permissions.INSTANCE.bluetoothPermissions,
                callback = ::showBluetoothDialog,
                positiveButtonListener = { _, _ ->
                    PermissionRequester(this)
                        .request(*Permissions.INSTANCE.bluetoothPermissions)
                        .subscribe(
                            { granted -> if (granted) showBluetoothDialog() else showToastResId(R.string.bluetooth_permission_deny) },
                            {}
                        )
                },
            )
        }
    }

    
    /**
     * 检查蓝牙是否开启
     * 如果没开启则显示提示对话框，已开启则开始蓝牙扫描
     */
    private fun showBluetoothDialog() {
        // When Bluetooth is off, the dialog button only asks to enable it and the method returns.
        // Scanning then starts from bluetoothCallback.onBluetoothOn once the receiver reports the
        // change.
        if (!BluetoothUtils.isBluetoothEnabled()) {
            val dialog = BottomMessageDialog(this, com.mellalia.common.R.style.DH_Bottom_Animation, Gravity.BOTTOM).apply {
                setMessage(getString(R.string.on_ble_tips))
                setPositiveButton(getString(R.string.on_ble)) { _, _ ->
                    BluetoothUtils.enableBluetooth()
                }
            }
            dialog.show()
            return
        }
        getViewModel().startBleScan()
    }

    
    /**
     * 显示GPS关闭提示对话框
     * 引导用户打开位置服务
     */
    private fun showGpsDisabledDialog() {
        val dialog = BottomMessageDialog(this, com.mellalia.common.R.style.DH_Bottom_Animation, Gravity.BOTTOM).apply {
            setTitle(getString(R.string.gps_not_open))
            setMessage(getString(R.string.need_gps_msg))
            setPositiveButton(getString(R.string.to_set)) { _, _ ->
                openLocationSettings()
            }
        }
        dialog.show()
    }

    
    /**
     * 检查并启动WiFi扫描
     * 如果权限和位置都满足则启动WiFi扫描
     */
    open fun startWifiScanIfPermitted() {
        // Both coarse and fine location must be granted; any failed check returns without
        // prompting the user.
        if (!isLocationEnabled(this)) return
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        getViewModel().startWifiScan()
    }

    
    /**
     * 检查并启动蓝牙扫描
     * 如果权限和位置都满足则启动蓝牙扫描
     */
    open fun startBleScanIfPermitted() {
        if (!isLocationEnabled(this)) return
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) return
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) return
        // Below API 31 the scan and connect checks are skipped entirely; from 31 on, both must be
        // granted.
        if (Build.VERSION.SDK_INT >= 31) {
            val scanOk = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
            val connOk = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
            if (!scanOk || !connOk) return
        }
        getViewModel().startBleScan()
    }

    
    /**
     * 打开位置设置页面
     */
    private fun openLocationSettings() {
        LocationSettingsOpener.openSettings(this)
    }

    
    /**
     * 检查WiFi是否开启
     * 如果没开启则显示提示对话框
     */
    private fun ensureWifiEnabled() {
        // Unlike the Bluetooth path, nothing turns Wi-Fi on here; the button only opens settings,
        // and the scan resumes via networkCallback when Wi-Fi is reported enabled.
        if (!WifiUtils.isWifiEnabled(this)) {
            val dialog = BottomMessageDialog(this, com.mellalia.common.R.style.DH_Bottom_Animation, Gravity.BOTTOM).apply {
                setMessage(getString(R.string.on_wifi_tips))
                setPositiveButton(getString(R.string.setting)) { _, _ ->
                    openWifiSettings()
                }
            }
            dialog.show()
            return
        }
        getViewModel().startWifiScan()
    }
    /**
     * 打开WiFi设置页面
     */
    private fun openWifiSettings() {
        LocationSettingsOpener.openWifiSettings(this)
    }

    override fun onDestroy() {
        // Receivers are released before super.onDestroy, while the activity is still a valid
        // context for unregistering.
        bluetoothReceiver?.unregister(this)
        networkReceiver?.unregister(this)
        super.onDestroy()
    }

}
