package app.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

object WifiUtils {

    private fun wifiManager(context: Context) =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    fun isWifiEnabled(context: Context): Boolean = wifiManager(context).isWifiEnabled

    /** Scanning needs Wi-Fi on, location services on and the location permission granted. */
    fun canScanWifi(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return isWifiEnabled(context) &&
            LocationManagerCompat.isLocationEnabled(locationManager) &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
    }

    /** The name of the network the phone is joined to, or null (unknown or not connected). */
    @Suppress("DEPRECATION")
    fun getSsid(context: Context): String? {
        val ssid = wifiManager(context).connectionInfo?.ssid ?: return null
        if (ssid == WifiManager.UNKNOWN_SSID) return null
        return ssid.removeSurrounding("\"")
    }

    /**
     * The address a Wi-Fi device is known by: a device access point is found by its SSID, so this
     * is the SSID of the joined network.
     */
    fun getSsidMac(context: Context): String? = getSsid(context)
}
