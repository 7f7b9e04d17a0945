/*
 * Holds a login result read by Gson, with snake_case keys mapped by SerializedName and nullable
 * profile fields.
 */
package com.mellalia.purihome.model.net

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so a Login can travel in an Intent or Bundle.
 */
@Parcelize
data class Login(
    @SerializedName("app_key")
    val appKey: String,
    @SerializedName("majordomo_phone")
    val majordomoPhone: List<String>,
    val dmPhone: String,
    val dmWebsite: String,
    val nickname: String?,
    @SerializedName("user_id")
    val userId: String,
    val head: String?,
    val telephone: String?,
    val email: String?,
    val maccount: String?,
    val mkey: String?
):Parcelable
