package app.scan

import android.text.TextUtils
import app.location.AccountValidator
import com.mellalia.purihome.model.net.Product

/**
 * Utility to match device names or SSIDs to known products.
 */
object ProductMatcher {
    /**
     * Find a [Product] from the given [productList] based on [deviceNameOrSSID].
     *
     * 1. When the name is `WiFi-AP` followed by 8 word characters, return the first inverter product.
     * 2. When it contains `_dmiot`, compare the prefix with product model.
     */
    fun findProduct(deviceNameOrSSID: String?, productList: List<Product>): Product? {
        // A null or empty name, or an empty product list, always yields null.
        if (deviceNameOrSSID.isNullOrEmpty() || productList.isEmpty()) return null
        return when {
            // For example, "WiFi-AP1234abcd" matches. It returns the first inverter, or null if
            // there is none, and never falls through to the _dmiot check.
            AccountValidator.matches(deviceNameOrSSID, "^WiFi-AP\\w{8}$") -> productList.firstOrNull { isDmInverter(it.productModel) }
            else -> {
                // Takes the text before "_dmiot". For example, "dm-inverter_dmiot_ab12" gives
                // "dm-inverter".
                val name = AccountValidator.find(deviceNameOrSSID, ".+(?=_dmiot)")
                if (!TextUtils.isEmpty(name)) {
                    // A case-insensitive exact model match wins first. Failing that, the model may
                    // follow a dash-ended prefix, so "x-new_air" matches model "new_air".
                    productList.firstOrNull { name.equals(it.productModel, ignoreCase = true) }
                        ?: productList.firstOrNull { AccountValidator.matches(name!!, "(.+-)?${it.productModel}") }
                } else null
            }
        }
    }

    /** Check if the product model represents a new air device */
    fun isNewAir(productModel: String?): Boolean =
        productModel == "new_air"

    /** Check if the product model represents a DM inverter */
    fun isDmInverter(productModel: String?): Boolean =
        productModel == "dm-inverter"
}
