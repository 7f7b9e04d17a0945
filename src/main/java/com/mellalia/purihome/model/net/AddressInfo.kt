/*
 * One saved address as the server sends it; its JSON field "default" maps to defaultX.
 */
package com.mellalia.purihome.model.net

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressInfo(
    val address: Address?,
    @SerializedName("default")
    val defaultX: Boolean,
    val id: String?,
    val name: String?,
    val telephone: String?
) : Parcelable
