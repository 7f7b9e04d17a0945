package app.wifiresult

import android.net.wifi.ScanResult
import android.os.Build

object ScanResultUtils {

    /** The network name of a scan result, without the quotes some versions add. */
    @Suppress("DEPRECATION")
    fun getSsid(result: ScanResult): String? {
        val ssid = if (Build.VERSION.SDK_INT >= 33) result.wifiSsid?.toString() else result.SSID
        return ssid?.removeSurrounding("\"")
    }
}
