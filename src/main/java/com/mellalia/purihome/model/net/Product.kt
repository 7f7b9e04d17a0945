/*
 * Holds one product entry read by Gson from the JSON keys named in each @SerializedName, and lets
 * it travel inside an Android Parcel. writeToParcel writes the eight fields in declaration order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.mellalia.purihome.model.net

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("product_icon")
    val productIcon: String,
    @SerializedName("product_model")
    val productModel: String,
    @SerializedName("product_name")
    val productName: String?,
    @SerializedName("product_type")
    val productType: String,
    @SerializedName("wifimodule")
    val wifiModule: Int,
    @SerializedName("sup_dms")
    val supDms: Int,
    @SerializedName("need_scan")
    val needScan: Boolean,
    @SerializedName("product_protocol")
    val productProtocol: String
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A null icon, model or type
     * throws NullPointerException, while a null protocol becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productIcon)
        parcel.writeString(productModel)
        parcel.writeString(productName)
        parcel.writeString(productType)
        parcel.writeInt(wifiModule)
        parcel.writeInt(supDms)
        // needScan is stored as one byte, 1 or 0, and is read back as true for any nonzero byte.
        parcel.writeByte(if (needScan) 1 else 0)
        parcel.writeString(productProtocol)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
