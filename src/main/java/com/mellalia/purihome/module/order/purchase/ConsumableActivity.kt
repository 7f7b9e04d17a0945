/*
 * Shows a consumables purchase web page. It registers a JavaScript bridge on the inner web view,
 * then uses intent extras to pick between a fixed page and a filtered material page.
 */
package com.mellalia.purihome.module.order.purchase

import androidx.activity.viewModels
import app.binding.WebPageBinding4
import app.h5.ConsumableJsBridge
import app.h5.MaterialViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.purihome.module.webview.WebActivity

@Route(path = "/order/consumablePurchase")
class ConsumableActivity : WebActivity() {
    private val vm: MaterialViewModel by viewModels()
    override fun getViewModel(): MaterialViewModel = vm

    override fun init() {
        // The cast below throws ClassCastException if the parent's binding is not a
        // WebPageBinding4. The bridge is exposed to page script under the name
        // DMNewAirApp_Android.
        super.init()
        (binding as WebPageBinding4).webView.webView.addJavascriptInterface(
            ConsumableJsBridge(this),
            "DMNewAirApp_Android"
        )
    }

    override fun initData() {
        val name = intent.getStringExtra("title")
        val type = intent.getStringExtra("filter_type")
        val model = intent.getStringExtra("product_model")
        val subModelFilter = intent.getStringExtra("product_type")

        val all =
            intent.getBooleanExtra("extra_all_consumable", false)
        // When extra_all_consumable is true, the filter extras are ignored. When the extra is
        // absent it defaults to false, so the filtered page loads, possibly with null filter
        // values.
        if (all) {
            viewModel.loadPage("https://service.company.example/forAPIServerV2/H5Project/material.js.html")
        } else {
            viewModel.loadMaterialPage(type, model, subModelFilter)
        }

        // The title is set only when the extra exists; otherwise the view model's title is left
        // unchanged.
        if (null != name)
            viewModel.setTitle(name)
    }
}
