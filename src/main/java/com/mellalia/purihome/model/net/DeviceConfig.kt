/*
 * The product behind a scanned device code, with its JSON names mapped to fields. toProduct turns
 * it into the Product that the product cache stores.
 */
package com.mellalia.purihome.model.net

import com.google.gson.annotations.SerializedName

/**
 * The product a scanned device code belongs to (device/deviceinfo/sn/{sn}).
 */
data class DeviceConfig(
    @SerializedName("product_icon") val productIcon: String?,
    @SerializedName("product_model") val productModel: String?,
    @SerializedName("product_name") val productName: String?,
    @SerializedName("product_type") val productType: String?,
    @SerializedName("wifimodule") val wifiModule: Int,
    @SerializedName("sup_dms") val supDms: Int,
    @SerializedName("need_scan") val needScan: Boolean,
    @SerializedName("product_protocol") val productProtocol: String?
) {
    /**
     * Missing text fields become empty strings, except productName, which Product takes as
     * nullable and ProductDaoImpl stores as NULL.
     */
    fun toProduct() = Product(
        productIcon.orEmpty(), productModel.orEmpty(), productName, productType.orEmpty(),
        wifiModule, supDms, needScan, productProtocol.orEmpty()
    )
}
