/*
 * Drives a device setup screen: it keeps the password typed by the user and sends navigation
 * requests that open Flutter pages for scanning a device or for the device's home page. Both
 * requests build the postcard the same way, with engine defaults and a route string. Each wraps it
 * in a NavCard and delivers it through the router, set directly on the main thread and posted
 * otherwise.
 */
package app.wifi.setup

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.flutter.applyEngineDefaults
import app.location.WifiUtils
import app.route.RouteBuilder
import app.base.BaseViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard
import com.mellalia.purihome.R
import com.mellalia.purihome.utils.setup.solinteg.InverterInfo

class SetupViewModel(application: Application) : BaseViewModel(application) {

    fun isSetupAllowed() = false

    private val statusData = MutableLiveData<Any>()
    val statusLiveData: LiveData<*> = statusData

    private var inverterInfo: InverterInfo? = null

    private val passwordData = MutableLiveData<String>()
    /**
     * Exposed as mutable so the view can write the typed password straight into it.
     */
    val passwordInput: MutableLiveData<String>
        get() = passwordData

    fun openScanDevice() {
        val router = router
        val postcard = ARouter.getInstance()
            .build("/main/flutter")
            .apply {
                applyEngineDefaults()
                withString(
                    "extra_page_router",
                    RouteBuilder.buildRoute("/powerStation/scanDevice", true)
                )
            }
        val card = NavCard(postcard, 1)
        if (router.isMainThread) {
            router.setValue(card)
            return
        }
        router.postValue(card)
    }

    fun connectDevice() {
        // Proceeds only when the typed password equals the expected value; otherwise the error
        // text goes to notifier and no navigation happens.
        if (passwordData.value != "123456") {
            notifier.value = getString(R.string.password_error)
            return
        }
        // Compares the currently joined network's SSID with the one stored in inverterInfo.
        val ssid = WifiUtils.getSsid(appContext)
        // On the inverter's own access point the AP address is used, otherwise the station address
        val ip = if (ssid == inverterInfo?.ssid) {
            inverterInfo?.apIp
        } else {
            inverterInfo?.staIp
        }
        val router = router
        val postcard = ARouter.getInstance()
            .build("/main/flutter")
            .apply {
                applyEngineDefaults()
                withString(
                    "extra_page_router",
                    RouteBuilder.buildRoute("/powerStation/directHome", true, ip)
                )
            }
        val card = NavCard(postcard, 1)
        if (router.isMainThread) {
            router.setValue(card)
            return
        }
        router.postValue(card)
    }

    companion object
}
