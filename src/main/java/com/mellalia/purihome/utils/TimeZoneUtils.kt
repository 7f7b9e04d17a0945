/*
 * Gives the default zone's raw UTC offset in hours to one decimal, ignoring daylight saving. For
 * example, 19800000 ms yields "5.5".
 */
package com.mellalia.purihome.utils

import java.util.Locale
import java.util.TimeZone

object TimeZoneUtils {

    fun getUtcOffsetText(): String {
        val rawOffset: Float = TimeZone.getDefault().rawOffset / 3600000.0f
        return String.format(Locale.ENGLISH, "%.01f", rawOffset)
    }
}
