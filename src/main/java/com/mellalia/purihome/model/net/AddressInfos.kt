/*
 * The address list reply, read from either address_list or addressList.
 */
package com.mellalia.purihome.model.net

import com.google.gson.annotations.SerializedName

data class AddressInfos(
    @SerializedName("address_list", alternate = ["addressList"])
    val addressList: List<AddressInfo>?
)
