/*
 * Carries a product's identifiers, connection type, protocol and link type between Android
 * components as a Parcelable. The Parcel constructor rebuilds it by reading fields in the same
 * order that writeToParcel writes them.
 */
package com.mellalia.purihome.model

import android.os.Parcel
import android.os.Parcelable

data class ProductConfig(
    var ssidMac: String? = null,
    var productType: String? = null,
    var sn: String? = null,
    var connectType: Int = ConnectType.MXCHIP.ordinal,
    var supDms: Int = 0,
    val productProtocol: String?,
    val linkType:Int = 0
) : Parcelable {
    /**
     * Reads three strings, two ints, a string and an int, in the order writeToParcel writes them;
     * reordering either side shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    fun isMqtt():Boolean{
        // True only for an exact match of that protocol string; a null productProtocol gives
        // false.
        return "zeico_4.0.0" ==productProtocol
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ssidMac)
        parcel.writeString(productType)
        parcel.writeString(sn)
        parcel.writeInt(connectType)
        parcel.writeInt(supDms)
        parcel.writeString(productProtocol)
        parcel.writeInt(linkType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductConfig> {
        override fun createFromParcel(parcel: Parcel): ProductConfig {
            return ProductConfig(parcel)
        }

        override fun newArray(size: Int): Array<ProductConfig?> {
            return arrayOfNulls(size)
        }
    }
}
