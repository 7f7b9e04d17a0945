/*
 * Shows the service-order web page in a WebActivity and exposes an OrderJsBridge to page scripts
 * as DMNewAirApp_Android. Both the back key and finishActivity send the user to /main/home through
 * the view model's router instead of just closing this screen.
 */
package com.mellalia.purihome.module.service.order

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard
import com.mellalia.purihome.R
import com.mellalia.purihome.module.webview.WebActivity
import serviceorder.OrderJsBridge

@Route(path = "/service/serviceOrder")
class ServiceOrderActivity : WebActivity() {

    override fun init() {
        super.init()
        binding.webView.webView.addJavascriptInterface(OrderJsBridge(this), "DMNewAirApp_Android")
    }
    override fun onBackPressed() {
        val router = viewModel.router
        // The card wraps a /main/home postcard that plays left-to-right enter and exit animations.
        val card = NavCard(
            ARouter.getInstance().build("/main/home").apply {
                withTransition(R.anim.enter_left_to_right, R.anim.exit_left_to_right)
            },
            -1
        )
        if (router.isMainThread) {
            router.navigate(card)
        } else {
            router.navigate(card)
        }
    }

    override fun finishActivity() {
        // A close request from the web side takes the same home navigation as the back key.
        onBackPressed()
    }
}
