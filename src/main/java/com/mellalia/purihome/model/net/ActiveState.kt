package com.mellalia.purihome.model.net

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A newly paired device as it signs in: the answer of tool/mark/{mark} and the payload of
 * device_sign_in/{mark}.
 */
@Parcelize
data class ActiveState(
    @SerializedName("product_id") val productId: String?,
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("device_name") val deviceName: String?,
    @SerializedName("icon_url") val iconUrl: String?
) : Parcelable
