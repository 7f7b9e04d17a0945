/*
 * Hosts the Wi-Fi configuration step: one WifiConfigFragment sits in the container, and the
 * activity seeds the WifiConnectViewModel with the "product_config" extra. When the view model
 * reports a direct link, the toolbar title becomes the wired-setup string.
 */
package com.mellalia.purihome.module.device.wifi

import androidx.activity.viewModels
import app.binding.FrameOnlyBinding2
import app.location.FragmentReplacer
import app.wifisetup.WifiConnectViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.common.widgets.YcToolbar
import com.mellalia.purihome.R
import com.mellalia.purihome.model.ProductConfig

@Route(path = "/device/setWifi")
class SetWifiActivity : MvvmBaseActivity<WifiConnectViewModel, FrameOnlyBinding2>() {

    private val vm: WifiConnectViewModel by viewModels()


    override fun getLayoutId(): Int {
        return R.layout.set_wifi_activity
    }

    override fun getViewModel(): WifiConnectViewModel {
        return vm
    }


    override fun initView() {
        val container = R.id.container


        var fm = supportFragmentManager.findFragmentById(container)

        // Keeps a WifiConfigFragment that is already present, for example after recreation,
        // instead of replacing it.
        if (fm != null && fm is WifiConfigFragment) {
            return
        }

        fm = WifiConfigFragment.newInstance()

        FragmentReplacer.replace(supportFragmentManager, fm, container)
    }


    override fun initData() {
        val productConfig: ProductConfig? = intent.getParcelableExtra("product_config")

        // A missing extra leaves the view model's product config unchanged.
        if (productConfig != null) {

            getViewModel().setProductConfig(productConfig)

        }

        // This is checked after the config is set; when it is false, the toolbar keeps the title
        // from the layout.
        if (getViewModel().isDirectLink()) {
            findViewById<YcToolbar>(R.id.tb_title)?.setTitle(R.string.wired_setup)

        }
    }

}
