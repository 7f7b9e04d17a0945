/*
 * Describes an inverter by installer id, name, sn, icon URL and id, all nullable, with Parcelable
 * code generated by Parcelize.
 */
package com.mellalia.purihome.model.net

import android.os.Parcelable

import com.google.gson.annotations.SerializedName as c_2

import kotlinx.parcelize.Parcelize

@Parcelize
data class Inverter(
        @c_2("installerId")
        val installerId:String?,
        @c_2("name")
        val name:String?,
        @c_2("sn")
        val sn:String?,
        @c_2("iconUrl")
        val iconUrl:String?,
        @c_2("id")
        val id:String?
) : Parcelable
