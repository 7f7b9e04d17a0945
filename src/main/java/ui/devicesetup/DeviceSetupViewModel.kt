/*
 * Drives device discovery for setup. readIntent takes a product, or none, from the launching
 * intent, fills the candidate list and starts BLE and/or Wi-Fi scanners chosen by the Wi-Fi module
 * type. Both scanners use findProductNewAir to match a scanned name against the candidates, and
 * their results feed the base class's device list. Picking an entry emits a navigation card for
 * the Wi-Fi setup page, and another action opens the scan help page.
 */
package ui.devicesetup

import android.app.Application
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard
import com.mellalia.purihome.data.db.AppDatabase
import com.mellalia.purihome.model.ProductConfig
import com.mellalia.purihome.model.Web
import com.mellalia.purihome.model.net.Product
import app.config.HelpUrls
import app.extensions.launchCatching
import app.viewmodel.BaseScanViewModel
import app.scan.BleProductScanner
import app.scan.ProductMatcher
import app.scan.WifiProductScanner

class DeviceSetupViewModel(application: Application) : BaseScanViewModel(application) {

    /**
     * The default 3 starts both scanners. It is replaced only when a specific product that is not
     * NewAir arrives.
     */
    private var wifiModule: Int = 3
    private var deviceSn: String? = null
    private var linkType = 0
    private var pendingProduct: Product? = null
    private var productList = ArrayList<Product>()

    /**
     * Without a pending product this returns the matcher's result. With one the roles invert: a
     * name matching no known product maps to the pending product, and a name matching a known one
     * yields null.
     */
    private fun findProductNewAir(bssid: String, productList: List<Product>): Product? {
        val p = ProductMatcher.findProduct(bssid, productList)
        return if (pendingProduct != null) {
            if (p == null) pendingProduct else null
        } else {
            p
        }
    }

    private fun startScan() {
        // Module 1 gives BLE only, 2 or 4 gives Wi-Fi only, 3 gives both, and any other value
        // starts no scanner.
        when (wifiModule) {
            1, 3 -> {
                bleScanner = BleProductScanner(productList,
                        { ssid, products -> findProductNewAir(ssid, products) },
                        { onBleScanResult(it) })
            }
        }
        when (wifiModule) {
            4, 2, 3 -> {
                // Scan window is 10 s, or 30 s (3 × 10 000 ms) when a pending product is set.
                var timeout = 10 * 1000L
                if (pendingProduct != null) {
                    timeout = 3 * timeout
                }
                // Accepts names containing _dmiot_ with text on both sides and not ending in _s or
                // _S, or WiFi-AP followed by exactly eight word characters.
                var regex = "(.+_dmiot_.+(?<!_s|_S)$)|(^WiFi-AP\\w{8}\$)"
                wifiScanner = WifiProductScanner(appContext, productList, { onWifiScanResult(it) },
                        timeout, regex,
                        { bssid, productList -> findProductNewAir(bssid, productList) })
            }
            else -> {
            }
        }
    }

    fun readIntent(intent: Intent) {
        val productInfo = intent.getParcelableExtra<Product?>("product_info")
        deviceSn = intent.getStringExtra("device_sn")
        linkType = intent.getIntExtra("link_type", 0)
        // A missing product or a NewAir type keeps the module at 3 and matches against every
        // stored product, which is loaded in the background.
        if (productInfo == null || ProductMatcher.isNewAir(productInfo.productType)) {
            pendingProduct = productInfo
            // match scan results against all stored products
            viewModelScope.launchCatching({
                val all = AppDatabase.getDatabase(appContext).productDao.getAll()
                productList.addAll(all)
            }, null)
        } else {
            wifiModule = productInfo.wifiModule
            productList.add(productInfo)
        }

        // Scanning starts at once, without waiting for the database load above to finish.
        startScan()
    }

    /**
     * pos indexes the base class's devices list and must be in range. The card goes out through
     * setValue on the main thread and postValue otherwise, so this works from any thread.
     */
    fun openWifiSetup(pos: Int) {
        val item = devices[pos]
        val nav = router
        val postcard = ARouter.getInstance().build("/device/setWifi").apply {
            withParcelable("product_config", ProductConfig(item.ssidMac,
                    item.product.productType,
                    deviceSn,
                    item.connectType.ordinal,
                    item.product.supDms,
                    item.product.productProtocol,
                    linkType))
        }
        val card = NavCard(postcard, -1)
        if (nav.isMainThread) {
            nav.setValue(card)
        } else {
            nav.postValue(card)
        }
    }

    fun openServiceWeb() {
        val nav = router
        val postcard = ARouter.getInstance().build("/main/web").apply {
            withParcelable("web_extra", Web(null, HelpUrls.INSTANCE.scanHelpUrl))
        }
        val card = NavCard(postcard, -1)
        if (nav.isMainThread) {
            nav.setValue(card)
        } else {
            nav.postValue(card)
        }
    }
}
