/*
 * Holds a device summary that Gson fills from JSON using the annotated keys, can be passed between
 * Android components as a Parcelable, and can be turned into a Device.
 */
package com.mellalia.purihome.model.net

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.parcelize.Parcelize

/**
 * The specList, sn and state fields have no key annotation, so Gson matches them by their own
 * names.
 */
@Parcelize
data class SimpleInfo(
    @c_2("product_id") val productId: String?,
    @c_2("device_id") val deviceId: String?,
    @c_2("device_model") val deviceModel: String?,
    @c_2("device_name") var deviceName: String?,
    @c_2("device_icon") val deviceIcon: String?,
    @c_2("device_protocol") val deviceProtocol: String?,
    @c_2("device_type") val deviceType: String?,
    @c_2("is_online") val isOnline: Boolean,

    @c_2("default_installer") val defaultInstaller: String?,
    @c_2("installers") val installers: List<Installer>?,
    @c_2("inverters") val inverters: List<Inverter>?,

    @c_2("app_route") val appRoute: String?,
    @c_2("resource_id") var resourceId: Int?,

    var specList : List<String>?,
    var sn : String?,
    var state : String?,
    @c_2("mcu_version") var mcuVersion: String?,
    @c_2("comm_version") var commVersion: String?
) : Parcelable {
    /**
     * Arguments go by position, so their order must follow Device's constructor. The two false and
     * two null literals fill slots this class has no data for. The installers, inverters and
     * defaultInstaller fields are not carried over.
     */
    fun toDevice() = Device(
        appRoute, deviceId, deviceModel, deviceName, deviceIcon, deviceProtocol,
        deviceType, isOnline, false, productId, resourceId, false, null, null,
        specList, sn, state, mcuVersion, commVersion)
}
