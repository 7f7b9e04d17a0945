/*
 * Handles the text read from a QR code. It takes the query after "app.html?" and splits it into
 * key/value pairs. It then either offers a download in a bottom dialog or fetches the device
 * config for the serial and opens the link-help screen. The request is an Rx Single whose
 * Disposable is kept so onDestroy can dispose it. Request errors become a toast, and API code 407
 * gets the not-supported message.
 */
package com.mellalia.purihome.module.device.qrscan

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import app.extensions.applyTransition
import app.ui.dialog.BottomMessageDialog
import app.rx.SchedulerTransformers
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.TextUtils
import com.mellalia.common.R as CommonR
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.DeviceConfig
import com.mellalia.purihome.module.other.qr.BaseQRScanActivity
import com.mellalia.purihome.network.ApiException
import app.api.ApiClient
import io.reactivex.disposables.Disposable

/** 二维码扫描 */
@Route(path = "/device/scanDeviceQr")
class QRScanActivity : BaseQRScanActivity() {
    private var disposable: Disposable? = null

    companion object {}

    override fun onScanResult(result: String) {
        // The group takes everything after "app.html?" to the end of the line; for
        // "x/app.html?sn=AB1&pid=7&t=2" it yields "sn=AB1&pid=7&t=2".
        val matchResult = Regex("app\\.html\\?(.*)").find(result)
        if (matchResult != null) {
            // A piece without "=" maps to "", and text after a second "=" is dropped ("a=b=c"
            // gives a to b). For a repeated key, associate keeps the last value.
            val param = matchResult.groupValues[1].split("&").associate {
                val l = it.split("=")
                l[0] to (l.getOrNull(1) ?: "")
            }
            // Without an sn the scan is ignored and no toast is shown.
            val sn = param["sn"] ?: return
            var pid = param["pid"]
            // A missing or non-numeric t falls back to 0.
            var type = param["t"]?.toIntOrNull() ?: 0

            // The dialog appears only when sn lacks "DME" and pid is null or empty. Otherwise the
            // config request runs, even with a null pid.
            if (!sn.contains("DME") && TextUtils.isEmpty(pid)) {
                BottomMessageDialog(
                    this@QRScanActivity, CommonR.style.DH_Bottom_Animation, Gravity.BOTTOM
                ).apply {
                    setMessage(getString(R.string.not_support_product))
                    setPositiveButton(getString(R.string.go_to_download)) { _, _ ->
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data =
                            Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.mx.otree")
                        startActivity(intent)
                        finish()
                    }
                }.show()
                return
            }
            loadDeviceInfo(sn, pid, type)
        } else {
            showToastResId(R.string.qr_code_validation)
        }
    }

    private fun loadDeviceInfo(sn: String, pid: String?, type: Int) {
        // Storing the subscription lets onDestroy dispose it; a second scan would overwrite the
        // earlier reference.
        disposable = ApiClient.deviceApi().getDeviceConfig(sn, pid)
            .compose(SchedulerTransformers.singleTransformer())
            .subscribe({ navigateToLinkHelp(type, sn, it) }, { showRequestError(it) })
    }


    private fun navigateToLinkHelp(linkType: Int, sn: String, config: DeviceConfig) {
        ARouter.getInstance().build("/device/linkHelp")
            .applyTransition()
            .withParcelable("product_info", config.toProduct())
            .withString("screen_type", config.productType)
            .withInt("link_type", linkType)
            .withString("device_sn", sn)
            .navigation(this)
    }

    private fun showRequestError(e: Throwable) {
        if (e is ApiException && e.code == 407) {
            showToastResId(R.string.not_support_product)
        } else {
            showToastResId(R.string.request_fail)
        }
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy means a pending request cannot reach navigateToLinkHelp
        // or show a toast after the activity is gone.
        disposable?.run {
            if (!isDisposed) {
                dispose()
            }
            disposable = null
        }
        super.onDestroy()
    }
}
