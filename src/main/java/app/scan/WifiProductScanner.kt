/*
 * Repeats WiFi scans and reports access points whose SSIDs match wifiRegex and map to a known
 * Product. start() subscribes to an Rx interval, and each tick launches one scan through the
 * lazily created builder. Each finished scan feeds emitDevices, which hands the whole list to
 * onScanResult. stop() disposes and clears scanSubscription, and emitDevices checks that field, so
 * a scan finishing after stop() reports nothing.
 */
package app.scan

import android.content.Context
import android.net.wifi.ScanResult
import app.location.AccountValidator
import app.location.WifiUtils
import app.log.Logger2
import app.wifiresult.ScanResultUtils
import app.wifiscan.WifiScanTask
import app.wifiscan.WifiScanner
import com.mellalia.purihome.model.ConnectType
import com.mellalia.purihome.model.net.Product
import com.mellalia.purihome.model.net.ScanDevice
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * WiFi-based product scanner that periodically scans for WiFi APs and matches them to products.
 */
class WifiProductScanner(
    private val context: Context,
    productList: List<Product>,
    private val onScanResult: (List<ScanDevice>) -> Unit,
    private val intervalMillis: Long = 30000L,
    private val wifiRegex: String = DEFAULT_WIFI_REGEX,
    productFinder: (String, List<Product>) -> Product? = ProductMatcher::findProduct
) : ProductScanner(productList, productFinder) {

    private var wifiManager: WifiScanTask.Builder? = null
    private var scanSubscription: Disposable? = null

    private fun emitDevices(scanResults: List<ScanResult>) {
        // 期间可能已经停止
        if (scanSubscription == null) return
        // Records SSIDs already taken so an access point seen in several results yields one
        // device.
        val found = LinkedHashSet<String>()
        val result = ArrayList<ScanDevice>()
        for (r in scanResults) {
            ScanResultUtils.getSsid(r)!!
                .takeIf { AccountValidator.matches(it, wifiRegex) && found.add(it) }
                ?.let { ssid ->
                    productFinder(ssid, productList)?.apply {
                        // wifiModule picks the connect type, and the SSID is used as both address
                        // and name of the ScanDevice.
                        val type = if (this.wifiModule == 4)
                            ConnectType.SOLINTEG else ConnectType.ESP_WIFI
                        result += ScanDevice(this, ssid, ssid, type)
                    }
                }
        }
        // Called after every completed scan, with an empty list when nothing matched.
        onScanResult.invoke(result)
    }

    override fun start() {
        if (!WifiUtils.canScanWifi(context)) return
        if (wifiManager == null) {
            wifiManager = WifiScanner.create(context)
        }
        // 避免重复开始
        scanSubscription?.let { if (!it.isDisposed) return }
        // The zero initial delay scans at once, then every intervalMillis: with the default 30000
        // that is at 0 s, 30 s, 60 s and so on until stop().
        scanSubscription = Observable.interval(0L, intervalMillis, TimeUnit.MILLISECONDS)
            .subscribe(
                { wifiManager?.scan { list -> emitDevices(list) }?.start() },
                { Logger2.error(it) }
            )
    }

    override fun stop() {
        scanSubscription?.apply {
            if (!isDisposed) dispose()
        }
        // Clearing the field lets start() subscribe again and makes emitDevices ignore scans still
        // in flight.
        scanSubscription = null
    }

    companion object {
        /**
         * Same expression text as the BLE scanner's name pattern.
         */
        const val DEFAULT_WIFI_REGEX = ".+_dmiot_.+(?<!_s|_S)$"
    }
}
