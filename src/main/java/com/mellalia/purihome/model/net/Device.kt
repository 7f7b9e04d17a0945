package com.mellalia.purihome.model.net

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One device of a group in device/list. The constructor order is the one SimpleInfo.toDevice
 * passes; specList is not sent by the server but filled from device/getspec.
 */
@Parcelize
data class Device(
    @SerializedName("app_route") val appRoute: String?,
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("device_model") val deviceModel: String?,
    @SerializedName("device_name") var deviceName: String?,
    @SerializedName("device_icon") val deviceIcon: String?,
    @SerializedName("device_protocol") val deviceProtocol: String?,
    @SerializedName("device_type") val deviceType: String?,
    @SerializedName("is_online") val isOnline: Boolean,
    @SerializedName("is_mqtt") val isMqtt: Boolean,
    @SerializedName("product_id") val productId: String?,
    @SerializedName("resource_id") val resourceId: Int?,
    @SerializedName("share") val share: Boolean,
    @SerializedName("card_id") val cardId: String?,
    @SerializedName("product_name") val productName: String?,
    var specList: List<String>?,
    @SerializedName("sn") var sn: String?,
    @SerializedName("state") var state: String?,
    @SerializedName("mcu_version") var mcuVersion: String?,
    @SerializedName("comm_version") var commVersion: String?
) : Parcelable
