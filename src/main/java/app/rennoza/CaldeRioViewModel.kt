package app.rennoza

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import app.base.BaseViewModel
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

    fun reset() {
        loading.toggle()
    }

    fun openCaldeRio(product: Product?, type: String?, deviceSn: String?, linkType: Int) {
        // Stored so navigateNext can use them once the help page is done.
        this.product = product
        this.deviceSn = deviceSn
        this.linkType = linkType
        val lang = RegionManager.getLanguageCode()
        val url =
            "https://apphelp.vendor.example/app/calderio.php?type=" + type + "&model=" + product?.getProductModel() + "&lang=" + lang
        openUrl(url)
    }

    fun navigateNext() {
        // Only a product with wifi module 0 goes to Wi-Fi setup. A null product or any other
        // module value falls through to the nearby-device screen.
        if (product != null && product!!.getWifiModule() == 0) {
            val helper = navigationHelper()
            val postcard = ARouter.getInstance().build("/device/setWifi").apply {
                withParcelable(
                    "product_config", ProductConfig(
                        connectType = ConnectType.MXCHIP.ordinal,
                        productType = product!!.getProductType(),
                        deviceSn = deviceSn,
                        productProtocol = product!!.getProductProtocol(),
                        supDms = product!!.getSupDms()
                    )
                )
            }
            val card = NavCard(postcard, -1)
            // On the main thread the card is set directly. From any other thread it is posted.
            if (helper.isMainThread()) {
                helper.setNavCard(card)
                return
            }
            helper.postNavCard(card)
            return
        }

        val helper = navigationHelper()
        val postcard = ARouter.getInstance().build("/device/nearbyDevice").apply {
            withParcelable("product_info", product)
            withInt("link_type", linkType)
            // device_sn is added only when it is non-empty, so the target sees no key rather than
            // an empty value.
            if (!TextUtils.isEmpty(deviceSn)) {
                withString("device_sn", deviceSn)
            }
        }
        val card = NavCard(postcard, -1)
        if (helper.isMainThread()) {
            helper.setNavCard(card)
            return
        }
        helper.postNavCard(card)
    }
}
