/*
 * Parcelable SSID and password pair; ssid defaults to an empty string when omitted, and both may
 * be null.
 */
package com.mellalia.purihome.model

import android.os.Parcel
import android.os.Parcelable

data class Wifi(var ssid: String? = "", var password: String?) : Parcelable {
    /**
     * Reads ssid then password, in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ssid)
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Wifi> {
        override fun createFromParcel(parcel: Parcel): Wifi {
            return Wifi(parcel)
        }

        override fun newArray(size: Int): Array<Wifi?> {
            return arrayOfNulls(size)
        }
    }
}
