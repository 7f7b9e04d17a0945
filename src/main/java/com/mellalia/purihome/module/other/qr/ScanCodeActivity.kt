/*
 * Scan screen for "/main/scanQr" that returns the scanned text to its caller under
 * "qr_code_result" with RESULT_OK. It can first require the text to match a format read from
 * "qr_code_format".
 */
package com.mellalia.purihome.module.other.qr

import android.app.Activity
import android.content.Intent
import app.location.AccountValidator
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.widgets.YcToolbar
import com.mellalia.purihome.R

@Route(path = "/main/scanQr")
class ScanCodeActivity : BaseQRScanActivity() {
    override fun initView() {
        super.initView()
        // ?. skips this when the layout has no such toolbar.
        findViewById<YcToolbar>(R.id.tb_title)?.setTitle(null)
    }

    private var expectedFormat: String? = null
    override fun onScanResult(result: String) {
        // A null or empty format accepts any result. A mismatch shows a toast and returns without
        // finishing, so scanning can continue.
        if(!expectedFormat.isNullOrEmpty()){
            if(!AccountValidator.matches(result,expectedFormat!!)){
                showToastResId(R.string.qr_code_error)
                return
            }
        }
        setResult(Activity.RESULT_OK, Intent().putExtra("qr_code_result", result))
        finish()
    }

    override fun initData() {
        expectedFormat = intent.getStringExtra("qr_code_format")
    }
}
