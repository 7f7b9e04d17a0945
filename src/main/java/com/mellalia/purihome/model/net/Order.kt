/*
 * Parcelable order summary, built from an OrderInfo or restored from a Parcel. The Parcel
 * constructor and writeToParcel must read and write in the same order: cost, describe, expire,
 * orderId.
 */
package com.mellalia.purihome.model.net

import android.os.Parcel
import android.os.Parcelable

data class Order(
    val cost: String?,
    val describe: String?,
    val expire: Int,
    val orderId: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    /**
     * cost comes from orderCost and expire from overtion.
     */
    constructor(info: OrderInfo) : this(
        info.orderCost,
        info.describe,
        info.overtion,
        info.orderId
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cost)
        parcel.writeString(describe)
        parcel.writeInt(expire)
        parcel.writeString(orderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the static CREATOR field when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(parcel)
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
