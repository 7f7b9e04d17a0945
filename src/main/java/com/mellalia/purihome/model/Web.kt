/*
 * Parcelable pair of a title and a URL, both nullable, written and read in the same order.
 */
package com.mellalia.purihome.model

import android.os.Parcel
import android.os.Parcelable

data class Web(val title:String?,val url:String?) : Parcelable {
    /**
     * Reads title then url, matching writeToParcel; a null string that was written reads back as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Web> {
        override fun createFromParcel(parcel: Parcel): Web {
            return Web(parcel)
        }

        override fun newArray(size: Int): Array<Web?> {
            return arrayOfNulls(size)
        }
    }
}
