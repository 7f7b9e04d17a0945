/*
 * Base for camera QR-scanning screens: it hosts a ScannerFragment in R.id.container and passes
 * each decoded string to the subclass's onScanResult. The fragment's permission request goes
 * through an explanation dialog, then a runtime CAMERA request whose outcome is reported back on
 * the fragment's listener. Failed decodes and camera errors only show toasts. The activity-scoped
 * CardViewModel is bound to the layout and marked inactive in onStop.
 */
package com.mellalia.purihome.module.other.qr

import android.Manifest
import android.graphics.Bitmap
import android.view.WindowManager
import androidx.activity.viewModels
import app.binding.ItemCardBinding
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R
import com.mellalia.purihome.utils.showPermissionDialog
import com.gyf.immersionbar.ImmersionBar
import permission.PermissionRequester
import card.CardViewModel
import permission.PermissionListener
import scanner.ScanCallback
import scanner.ScannerFragment

abstract class BaseQRScanActivity : MvvmBaseActivity<CardViewModel, ItemCardBinding>() {

    /**
     * This stays null until initView creates the fragment.
     */
    private var scanner: ScannerFragment? = null
    /**
     * viewModels scopes the model to this activity, and getViewModel returns this same instance to
     * the base class.
     */
    private val vm by viewModels<CardViewModel>()
    override fun getViewModel() = vm

    /**
     * This receives only the decoded text of a successful scan, and the subclass decides whether
     * to accept it.
     */
    abstract fun onScanResult(result: String)
    override fun initBinding() {
        // The flag is set before the base binding so the screen stays on while scanning.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.initBinding()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).apply {
            titleBar(R.id.tb_title)
            init()
        }
    }

    override fun initView() {
        binding.lifecycleOwner = this
        binding.setViewModel(vm)
        val activity = this
        scanner = ScannerFragment()
        // The local non-null copy lets the setup below skip null checks.
        val scanner = this.scanner!!
        scanner.setOnRequestPermission {
            showPermissionDialog(activity, it)
        }
        scanner.setOnCameraError {
            onCameraOpenError(activity, it)
        }
        scanner.setScanCallback(scanCallback)
        // replace leaves a single scanner in the container even if another fragment was already
        // there.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, scanner).commit()
    }

    private val scanCallback: ScanCallback = object : ScanCallback {
        override fun onScanFailed() {
            // A failed decode never reaches onScanResult.
            showToastResId(R.string.qr_code_error)
        }

        override fun onScanSuccess(mBitmap: Bitmap, result: String) {
            onScanResult(result)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.scan_code_activity
    }


    /**
     * 显示权限弹窗
     */
    private fun showPermissionDialog(activity: BaseQRScanActivity, listener: PermissionListener) {
        // The message fills the explain format with the camera permission name and the reason. The
        // direct callback and the positive button both end in listener.onGranted, the button path
        // only after the runtime request is granted.
        activity.showPermissionDialog(
            activity.getString(
                R.string.permission_explain_fmt, activity.getString(R.string.permission_camera),
                activity.getString(R.string.scan_qr_code_to_network)
            ),
            arrayOf(Manifest.permission.CAMERA),
            callback = {
                notifyPermissionGranted(listener)
            },
            positiveButtonListener = { _, _ ->
                requestCameraPermission(activity, {
                    notifyPermissionGranted(listener)
                }, listener)
            }
        )
    }

    private fun notifyPermissionGranted(listener: PermissionListener) {
        listener.onGranted()
    }

    private fun requestCameraPermission(activity: BaseQRScanActivity, onGranted: () -> Unit, listener: PermissionListener) {
        PermissionRequester(activity).request(Manifest.permission.CAMERA)
            .subscribe({
                // true leads to onGranted and false to onDenied, while an error reaches neither,
                // so the listener hears nothing.
                if (it) {
                    onGranted()
                } else {
                    listener.onDenied()
                }

            }, {
                // errors are ignored
            })
    }

    private fun onCameraOpenError(activity: BaseQRScanActivity, e: Exception) {
        activity.showToastResId(R.string.toast_not_open_camera)
    }


    override fun onStop() {
        // The view model is made inactive before the base onStop runs.
        vm.setActive(false)
        super.onStop()
    }

    companion object {

    }
}
