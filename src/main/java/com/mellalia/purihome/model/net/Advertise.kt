package com.mellalia.purihome.model.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The start-up advert: url is the picture, swapped for the downloaded file's path before it is
 * shown; jumpUrl is the page a tap opens.
 */
@Parcelize
data class Advertise(
    var url: String?,
    val title: String?,
    val jumpUrl: String?
) : Parcelable
