/*
 * One process-wide instance holds the bind state: boundSsid, set only once the process is bound,
 * and networkCallback, the outstanding Android 10+ request. BindRequest.start releases any
 * outstanding request, then requests the network or checks the current Wi-Fi; unbind undoes
 * either. Every result is posted through the main-thread handler, so callbacks run on the main
 * looper.
 */
package bind

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.Handler
import android.os.Looper
import bindcallback.BindCallback
import bindcallback.BindError
import unbindcallback.UnbindCallback
import unbindcallback.UnbindError

/**
 * Binds the app's traffic to a device's own Wi-Fi access point (its SSID), so the pairing data can
 * reach the device while the phone keeps its normal network for everything else.
 * Android 10+ joins the access point through a [WifiNetworkSpecifier] request; older systems can
 * only use the access point when the user has already joined it.
 */
class BindManager private constructor(context: Context) {

    /**
     * The application context is kept because the singleton outlives any activity that first asked
     * for it.
     */
    private val appContext = context.applicationContext
    private val connectivity =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val mainHandler = Handler(Looper.getMainLooper())

    private var boundSsid: String? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    fun isBound(ssid: String): Boolean = boundSsid == ssid

    fun prepareBind(ssid: String): BindRequest = BindRequest(ssid)

    fun unbind(callback: UnbindCallback) {
        // With nothing bound and no request pending, the result is NOT_BOUND, still posted
        // asynchronously.
        if (boundSsid == null && networkCallback == null) {
            mainHandler.post { callback.onFailure(UnbindError.NOT_BOUND) }
            return
        }
        try {
            release()
            mainHandler.post { callback.onComplete() }
        } catch (e: RuntimeException) {
            mainHandler.post { callback.onFailure(UnbindError.RELEASE_FAILED) }
        }
    }

    private fun release() {
        boundSsid = null
        connectivity.bindProcessToNetwork(null)
        // The field is cleared before unregistering, so any callback that fires afterwards fails
        // the identity checks in onAvailable and onLost.
        networkCallback?.let {
            networkCallback = null
            connectivity.unregisterNetworkCallback(it)
        }
    }

    inner class BindRequest(private val ssid: String) {
        /**
         * Default wait of 15 seconds, passed to requestNetwork as an Int. Only the Android 10+
         * path uses it.
         */
        private var timeoutMillis = 15_000L
        private var callback: BindCallback? = null

        fun setTimeout(millis: Long): BindRequest = apply { timeoutMillis = millis }

        fun setCallback(callback: BindCallback): BindRequest = apply { this.callback = callback }

        fun start() {
            // A pending request is dropped first, so at most one network callback is registered at
            // a time.
            if (networkCallback != null) release()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) requestNetwork() else useCurrentWifi()
        }

        @SuppressLint("NewApi")
        private fun requestNetwork() {
            val specifier = WifiNetworkSpecifier.Builder().setSsid(ssid).build()
            // The internet capability is removed, so an access point without internet still
            // satisfies the request.
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifier)
                .build()
            val networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // Ignores a callback that was replaced or released in the meantime.
                    if (this@BindManager.networkCallback !== this) return
                    // Binding the whole process sends all of its sockets over this network until
                    // it is released.
                    connectivity.bindProcessToNetwork(network)
                    boundSsid = ssid
                    mainHandler.post { callback?.onComplete() }
                }

                // Also called when the timeout passes without the access point being joined.
                override fun onUnavailable() {
                    if (this@BindManager.networkCallback === this) this@BindManager.networkCallback = null
                    mainHandler.post { callback?.onFailure(BindError.TIMEOUT) }
                }

                override fun onLost(network: Network) {
                    if (this@BindManager.networkCallback === this) {
                        boundSsid = null
                        connectivity.bindProcessToNetwork(null)
                    }
                }
            }
            // Set before requestNetwork, because onAvailable compares against this field as soon
            // as the callback is registered.
            this@BindManager.networkCallback = networkCallback
            try {
                connectivity.requestNetwork(request, networkCallback, timeoutMillis.toInt())
            } catch (e: RuntimeException) {
                // Reset so that the next start or unbind does not try to unregister a callback
                // that was never registered.
                this@BindManager.networkCallback = null
                mainHandler.post { callback?.onFailure(BindError.REQUEST_FAILED) }
            }
        }

        @Suppress("DEPRECATION")
        private fun useCurrentWifi() {
            val wifi = appContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val current = wifi.connectionInfo?.ssid?.removeSurrounding("\"")
            // The first network with Wi-Fi transport is taken as the joined one.
            val network = connectivity.allNetworks.firstOrNull {
                connectivity.getNetworkCapabilities(it)
                    ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            }
            if (current == ssid && network != null) {
                connectivity.bindProcessToNetwork(network)
                boundSsid = ssid
                mainHandler.post { callback?.onComplete() }
            } else {
                mainHandler.post { callback?.onFailure(BindError.NOT_CONNECTED) }
            }
        }
    }

    companion object {
        @Volatile
        private var instance: BindManager? = null

        @JvmStatic
        fun getInstance(context: Context): BindManager =
            instance ?: synchronized(this) {
                // The second check inside the lock keeps two threads from each creating an
                // instance.
                instance ?: BindManager(context).also { instance = it }
            }
    }
}
