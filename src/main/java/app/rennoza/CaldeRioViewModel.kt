/*
 * Drives a help page shown before device pairing. openCaldeRio stores the product, serial and link
 * type and publishes the page URL, and navigateNext later uses those stored values to choose the
 * next pairing screen. openCaldeRio must therefore run first: with no product stored, navigateNext
 * falls through to the nearby-device screen with a null product and link type 0.
 */
package app.rennoza

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base3.BaseViewModel
import app.extensions.toggle
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard
import com.mellalia.purihome.model.ConnectType
import com.mellalia.purihome.model.ProductConfig
import com.mellalia.purihome.model.net.Product
import com.mellalia.purihome.utils.RegionManager

class CaldeRioViewModel(application: Application) : BaseViewModel(application)  {
    private var product: Product? = null
    private var deviceSn: String? = null
    private var linkType = 0
    val loading = ObservableBoolean(false)
    private val titleData = MutableLiveData<String?>()
    val title: LiveData<String?> = titleData
    private val urlData = MutableLiveData<String?>()
    /** The help page the web view shows. */
    val url: LiveData<String?> = urlData

    fun setProductName(name: String) {
        titleData.value = name
    }

    private fun openUrl(url: String) {
        urlData.value = url
    }

    fun reset() {
        loading.set(false)
    }

    fun openCaldeRio(product: Product?, type: String?, deviceSn: String?, linkType: Int) {
        this.product = product
        this.deviceSn = deviceSn
        this.linkType = linkType
        val lang = RegionManager.languageCode
        // Parts are joined as text, so a null type or product puts the word null in the query, for
        // example model=null.
        val url =
            "https://apphelp.vendor.example/app/calderio.php?type=" + type + "&model=" + product?.productModel + "&lang=" + lang
        openUrl(url)
    }

    fun navigateNext() {
        // Products with wifiModule 0 go to Wi-Fi setup with an MXCHIP connect type built from the
        // stored product and serial. All others, a null product included, go to the nearby-device
        // search.
        if (product != null && product!!.wifiModule == 0) {
            val helper = router
            val postcard = ARouter.getInstance().build("/device/setWifi").apply {
                withParcelable(
                    "product_config", ProductConfig(
                        connectType = ConnectType.MXCHIP.ordinal,
                        productType = product!!.productType,
                        sn = deviceSn,
                        productProtocol = product!!.productProtocol,
                        supDms = product!!.supDms
                    )
                )
            }
            val card = NavCard(postcard, -1)
            helper.navigate(card)
            return
        }

        val helper = router
        val postcard = ARouter.getInstance().build("/device/nearbyDevice").apply {
            withParcelable("product_info", product)
            withInt("link_type", linkType)
            // The serial extra is only added when non-empty, so otherwise the target sees no
            // device_sn at all.
            if (!TextUtils.isEmpty(deviceSn)) {
                withString("device_sn", deviceSn)
            }
        }
        val card = NavCard(postcard, -1)
        helper.navigate(card)
    }
}
