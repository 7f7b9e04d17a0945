/*
 * Shows the submit-success web page, with SubmitJsBridge exposed as DMNewAirApp_Android and backed
 * by an activity-scoped SubmitViewModel.
 */
package com.mellalia.purihome.module.service.submit

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.purihome.module.webview.WebActivity
import servicesubmit.SubmitJsBridge
import servicesubmit.SubmitViewModel

/**
 * 提交成功页面Activity
 */
@Route(path = "/service/submitSuccess")
class SubmitSuccessActivity : WebActivity() {
    private val vm: SubmitViewModel by viewModels()
    override fun getViewModel(): SubmitViewModel = vm

    override fun init() {
        super.init()
        // 注入JS桥接
        binding.webView.webView.addJavascriptInterface(
            SubmitJsBridge(this),
            "DMNewAirApp_Android"
        )
    }

    /**
     * Both the back key and finishActivity hand off to SubmitViewModel.goBack, so the view model
     * decides how this page is left, not a direct finish.
     */
    override fun onBackPressed() {
        viewModel.goBack()
    }
    override fun finishActivity() {
        viewModel.goBack()
    }
}
