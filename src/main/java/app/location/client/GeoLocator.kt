/*
 * Gets one position fix and turns it into an address for a consumer supplied by the caller.
 * requestLocation picks GPS when present, otherwise network, registers for updates and arms a 5 s
 * timeout message on the main-looper handler. A weak first GNSS report or that timeout moves GPS
 * to network, and a later timeout hands over the last known location instead. A fix from the
 * listener stops all updates and is reverse geocoded off the main thread, trying Geocoder before
 * the Tianditu HTTP API. The provider, requesting and consumer fields carry state between these
 * callbacks, and stop() resets it.
 */
package app.location.client

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.location.LocationProvider
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.core.content.ContextCompat
import androidx.core.location.GnssStatusCompat
import androidx.core.location.LocationListenerCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.location.LocationRequestCompat
import androidx.core.os.LocaleListCompat
import androidx.core.util.Consumer
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * Locates the device through the platform providers (GPS first, network as fallback) and
 * resolves the position to an address with [Geocoder] or, failing that, the Tianditu geocoder API.
 */
class GeoLocator(private val context: Context) : LocationClient, LocationListenerCompat {
    /**
     * Created on the first Tianditu lookup and reused for later ones.
     */
    private var httpClient: OkHttpClient? = null
    /**
     * Set by requestLocation and never cleared here, so it still refers to the last caller after
     * stop().
     */
    private var consumer: Consumer<com.soltazo.location.Location>? = null
    /**
     * Blocks requestLocation from starting a second request. It is set only once requestUpdates
     * passes its permission check, and stop() clears it.
     */
    private var requesting = false

    private val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * The provider in use. It is null when idle, after stop(), or after that provider was
     * disabled, and fallbackToNetwork branches on it.
     */
    private var provider: String? = null

    /**
     * Runs on the main looper, so the timeout and posted results reach callers on the main thread.
     * Message 0x100 is the fallback timeout armed by requestUpdates.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 0x100) {
                fallbackToNetwork()
            }
        }
    }

    /**
     * Coming from GPS with a network provider present, it switches provider and requests again,
     * which arms a fresh 5 s timeout. In every other case it hands the last known location to the
     * consumer and stops. A GPS start that never gets a fix therefore gives up after about 10 s.
     */
    @Synchronized
    private fun fallbackToNetwork() {
        if (provider == LocationManager.GPS_PROVIDER && LocationManagerCompat.hasProvider(locationManager, LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER
            requestUpdates()
        } else {
            if (consumer != null)
                getLastLocation(consumer!!)
            stop()
        }
    }

    /**
     * Judges GPS quality from the first satellite status report only, because it unregisters
     * itself at once.
     */
    private val gpsCallback = object : GnssStatusCompat.Callback() {

        override fun onSatelliteStatusChanged(status: GnssStatusCompat) {
            LocationManagerCompat.unregisterGnssStatusCallback(locationManager, this)

            // Counts satellites whose carrier-to-noise density is above 30 dB-Hz. For example,
            // readings of 35, 28, 31, 20 and 40 give 3, which keeps GPS.
            var validSatellites = 0
            // 读取卫星数量
            val satellites = status.satelliteCount
            // 获取可见卫星数
            for (i in 0 until satellites) {
                // 获取卫星数据
                val snr = status.getCn0DbHz(i)

                // 统计可用卫星数量
                if (snr > 30) {
                    validSatellites++
                }
            }

            // Removing the pending timeout first makes the fallback run once rather than twice.
            if (validSatellites < 3 && provider == LocationManager.GPS_PROVIDER) {
                //多少个卫星可见，否则认为定位没有用
                handler.removeMessages(0x100)
                fallbackToNetwork()
            }
        }
    }

    private val isEnabled: Boolean
        get() = LocationManagerCompat.isLocationEnabled(locationManager)

    /**
     * Without fine or coarse permission this does nothing and leaves requesting false, so a later
     * requestLocation can retry. provider must be non-null here.
     */
    private fun requestUpdates() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return

        requesting = true
        // fall back if no location arrives within 5 s
        handler.sendEmptyMessageDelayed(0x100, 5000)
        // Only the first update is used, since onLocationChanged stops further updates.
        LocationManagerCompat.requestLocationUpdates(locationManager, provider!!,
                LocationRequestCompat.Builder(5000L).build(),
                ContextCompat.getMainExecutor(context), this)
    }

    /**
     * Ignored while a request is in flight or location is off. If neither GPS nor network exists,
     * provider stays null, no request starts and the consumer is never called.
     */
    override fun requestLocation(resultMonitor: Consumer<com.soltazo.location.Location>) {
        if (!requesting && isEnabled) {
            consumer = resultMonitor
            provider = null
            if (LocationManagerCompat.hasProvider(locationManager, LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER
                // The GNSS quality check needs fine permission. With coarse permission only, GPS
                // is still tried, and just the timeout can move it to network.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    LocationManagerCompat.registerGnssStatusCallback(locationManager,
                            ContextCompat.getMainExecutor(context),
                            gpsCallback)
            } else if (LocationManagerCompat.hasProvider(locationManager, LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER
            }

            if (provider != null) {
                requestUpdates()
            }
        }
    }

    /**
     * Prefers the GPS last known fix and falls back to the network one. Without permission or any
     * cached fix, the consumer is never called. Geocoding runs on the calling thread.
     */
    @SuppressLint("MissingPermission")
    fun getLastLocation(consumer: Consumer<com.soltazo.location.Location>) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return

        val hasGpsProvider = LocationManagerCompat.hasProvider(locationManager, LocationManager.GPS_PROVIDER)
        var lastLocation = if (hasGpsProvider) locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) else null
        if (lastLocation == null && LocationManagerCompat.hasProvider(locationManager, LocationManager.NETWORK_PROVIDER)) {
            lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        }
        if (lastLocation != null) {
            reverseGeocode(lastLocation, consumer)
        }
    }

    // Resolves the address with Geocoder first; if that gives no locality, asks the Tianditu API when a key is set.
    private fun reverseGeocode(location: Location, consumer: Consumer<com.soltazo.location.Location>) {
        try {
            // The address language follows the first locale of the default list.
            val geocoderLoc = LocaleListCompat.getDefault().get(0)!!
            val addresses = Geocoder(context, geocoderLoc).getFromLocation(location.latitude, location.longitude, 1)
            // A Geocoder result counts only when its first address has a non-empty locality. A
            // null list, a missing locality or any exception falls through to the HTTP lookup.
            if (!addresses.isNullOrEmpty() && addresses[0].locality?.isNotEmpty() == true) {
                consumer.accept(com.soltazo.location.Location(addresses[0].latitude, addresses[0].longitude, addresses[0].adminArea, addresses[0].locality, addresses[0].subLocality,
                        addresses[0].featureName))
                return
            }
        } catch (e: Exception) {
        }
        // Without a key set through setApiKey, the lookup ends here and the consumer receives
        // nothing.
        if (!apiKey.isNullOrEmpty()) {
            if (httpClient == null) {
                httpClient = OkHttpClient()
            }
            val request: Request = Request.Builder()
                    .url("https://api.tianditu.gov.cn/geocoder?postStr={'lon':${location.longitude},'lat':${location.latitude},'ver':1}&type=geocode&tk=$apiKey").build()
            // The call is asynchronous and onResponse runs on an OkHttp worker thread, which is
            // why the result is posted to the main handler.
            httpClient!!.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        val jsonStr = response.body?.string()
                        if (jsonStr != null) {
                            val jsonObject = JSONObject(jsonStr)
                            val status = jsonObject.getString("status")
                            // Only status "0" is accepted. optString gives an empty string for a
                            // missing field, so absent parts arrive empty, not null. The
                            // coordinates passed on are the device fix, not values from the
                            // response.
                            if (status == "0") {
                                val result = jsonObject.getJSONObject("result")
                                val addressComponent = result.getJSONObject("addressComponent")
                                val province = addressComponent.optString("province")
                                val city = addressComponent.optString("city")
                                val county = addressComponent.optString("county")
                                val address = addressComponent.optString("address")
                                handler.post { consumer.accept(com.soltazo.location.Location(location.latitude, location.longitude, province, city, county, address)) }
                            }
                        }
                    } catch (e: JSONException) {
                    }
                }
            })
        }
    }

    /**
     * Stopping first cancels the timeout and further updates, so only this fix is used. Geocoder
     * lookups block, so they run on a new thread, and the result is posted back to the main
     * thread.
     */
    @Synchronized
    override fun onLocationChanged(location: Location) {
        stop()
        consumer?.let { c ->
            Thread {
                reverseGeocode(location, Consumer<com.soltazo.location.Location> { r -> handler.post { c.accept(r) } })
            }.start()
        }
    }

    /**
     * Maps legacy status codes onto the enabled and disabled callbacks. TEMPORARILY_UNAVAILABLE
     * falls through unhandled.
     */
    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {
        when (status) {
            LocationProvider.AVAILABLE -> onProviderEnabled(provider)
            LocationProvider.OUT_OF_SERVICE -> onProviderDisabled(provider)
        }
    }

    /**
     * Reacts only to the provider in use. Here requesting stays true and the timeout stays queued,
     * so when it fires, fallbackToNetwork takes its else branch and delivers the last known
     * location.
     */
    override fun onProviderDisabled(provider: String) {
        if (provider == this.provider) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                LocationManagerCompat.removeUpdates(locationManager, this)
            }
            this.provider = null
        }
    }

    /**
     * Resets to idle. removeCallbacksAndMessages(null) drops the timeout and also any result
     * already posted to the handler but not yet run.
     */
    override fun stop() {
        requesting = false
        //未注册 无影响
        LocationManagerCompat.unregisterGnssStatusCallback(locationManager, gpsCallback)
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManagerCompat.removeUpdates(locationManager, this)
        }
        provider = null
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * Shared by all instances. A null or empty value turns off the Tianditu fallback.
         */
        private var apiKey: String? = null
        fun setApiKey(key: String?) {
            apiKey = key
        }
    }
}
