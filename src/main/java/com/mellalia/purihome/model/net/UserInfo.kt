/*
 * A user's profile read from JSON, with user_id mapped to userId. Parcelable lets it go into an
 * Intent or Bundle, and only telephone can be reassigned.
 */
package com.mellalia.purihome.model.net

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserInfo(
    @SerializedName("user_id")
    val userId: String?,
    val nickname: String?,
    val sex: Int?,
    val birthday: String?,
    val head: String?,
    var telephone: String?,
    val email: String?
) : Parcelable
