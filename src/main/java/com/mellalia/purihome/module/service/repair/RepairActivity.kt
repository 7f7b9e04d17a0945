/*
 * Hosts the repair web page and sends it an address from two sources: the RepairViewModel's
 * addressResult, which loadAddresses in initData fills, and the result of an activity started with
 * request code 1. In both cases the AddressInfo is serialised with Gson and passed into the page
 * through setAppAddress. The JsBridge registered in init lets page scripts call back into this
 * activity.
 */
package com.mellalia.purihome.module.service.repair

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.purihome.model.net.AddressInfo
import com.mellalia.purihome.module.webview.WebActivity
import com.google.gson.Gson
import org.json.JSONObject
import app.log.Logger2 as AppLogger
import servicerepair.JsBridge
import servicerepair.RepairViewModel

@Route(path = "/service/repair")
class RepairActivity : WebActivity() {

    private val vm: RepairViewModel by viewModels()
    /**
     * Gives the base class the activity-scoped RepairViewModel.
     */
    override fun getViewModel(): RepairViewModel = vm

    override fun init() {
        super.init()
        binding.webView.webView.addJavascriptInterface(JsBridge(this), "DMNewAirApp_Android")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK is handled. A cancelled result or a missing extra
        // sends nothing to the page.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val addressInfo = data?.getParcelableExtra<AddressInfo>("extra_address_info")
            if (addressInfo != null) {
                sendAddressToWeb(addressInfo)
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.loadAddresses()
    }

    override fun observeData() {
        super.observeData()
        viewModel.addressResult.observe(this) { address ->
            if (address != null) {
                sendAddressToWeb(address)
            }
        }
    }

    private fun sendAddressToWeb(address: AddressInfo) {
        val responseJson = JSONObject().apply {
            put("type", "OPEN_NATIVE_PAGE_RES")
            put(
                "data",
                JSONObject().apply {
                    put("router", "SELECT_ADDRESS")
                    // params holds the address as a JSON string nested inside the object, so the
                    // page has to parse it a second time.
                    put("params", Gson().toJson((address)))
                },
            )
        }

        val result = responseJson.toString()
        // The JSON text is placed inline as the argument of setAppAddress, and the callback only
        // logs what the script returned.
        binding.webView.webView.evaluateJavascript("javascript:setAppAddress($result)") {
            AppLogger.log("RepairActivity setAppAddress result: $it")
        }
    }
}
