/*
 * Reads the Wi-Fi info, product config and connect mark from the launching Intent, exposes the
 * product's ssidMac as LiveData, and forwards the same three values to the "/device/link" route.
 * loadIntent must run before openLinkPage; otherwise the route receives nulls.
 */
package app.devicelink

import android.app.Application
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base3.BaseViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard
import com.mellalia.purihome.model.ProductConfig
import com.mellalia.purihome.model.Wifi

class WifiLinkViewModel(application: Application) : BaseViewModel(application) {

    private val ssidMacData = MutableLiveData<String?>()
    /**
     * Read-only view of ssidMacData, so observers cannot post values themselves.
     */
    val ssidMacLiveData = ssidMacData as LiveData<String?>

    private var wifi: Wifi? = null
    private var productConfig: ProductConfig? = null
    private var connectMark: String? = null

    fun loadIntent(intent: Intent) {
        wifi = intent.getParcelableExtra("wifi_info")
        productConfig = intent.getParcelableExtra("product_config")
        connectMark = intent.getStringExtra("connect_mark")

        // Null when there is no "product_config" extra or its ssidMac is null; setting value this
        // way must happen on the main thread.
        ssidMacData.value = productConfig?.ssidMac
    }

    fun openLinkPage() {
        val helper = router
        val postcard = ARouter.getInstance().build("/device/link").apply {
            withParcelable("product_config", productConfig)
            withParcelable("wifi_info", wifi)
            withString("connect_mark", connectMark)
        }
        val card = NavCard(postcard, -1)
        helper.navigate(card)
    }

}
