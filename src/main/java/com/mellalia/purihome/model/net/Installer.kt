/*
 * Holds a nullable installer id and name, parsed by Gson and made Parcelable by Parcelize.
 */
package com.mellalia.purihome.model.net

import android.os.Parcelable

import com.google.gson.annotations.SerializedName as c_2

import kotlinx.parcelize.Parcelize

@Parcelize
data class Installer(
        @c_2("id")
        val id:String?,
        @c_2("name")
        val name:String?
) : Parcelable
