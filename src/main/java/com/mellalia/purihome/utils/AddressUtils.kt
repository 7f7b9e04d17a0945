/*
 * Static helpers for display and form checks. They join address parts into one string, spot 5G
 * network names by a case-insensitive "5g" match, map a list to GONE or VISIBLE, and test whether
 * the required address fields are filled.
 */
package com.mellalia.purihome.utils

import android.text.TextUtils
import android.view.View
import com.mellalia.purihome.model.net.Address

object AddressUtils {
    /**
     * 省 市 区 街道
     */
    @JvmStatic
    fun formatAddress(address: Address?): String {
        return joinAddress(
            address?.province, address?.city, address?.county, address?.street
        )
    }

    @JvmStatic
    fun joinAddress(
        province: String?,
        city: String?,
        county: String?,
        street: String?
    ): String {
        // Province, city and county are joined with no separator, and only the street is preceded
        // by a space. For example, ("A", "B", null, "C") gives "AB C". Null parts are skipped, but
        // empty strings are still appended.
        val sb = StringBuilder()
        if (province != null) {
            sb.append(province)
        }
        if (city != null) {
            sb.append(city)
        }
        if (county != null) {
            sb.append(county)
        }
        if (street != null) {
            sb.append(" ")
            sb.append(street)
        }
        return sb.toString()
    }

    @JvmStatic
    fun is5GSsid(ssid: CharSequence): Boolean {
        return ssid.contains("5g", true)
    }

    @JvmStatic
    fun getEmptyStateVisibility(list: List<*>?): Int {
        return if (list == null || list.isEmpty()) {
            View.GONE
        } else View.VISIBLE
    }

    @JvmStatic
    fun isAddressComplete(
        province: String?,
        city: String?,
        county: String?,
        street: String?,
        skipCounty: Boolean
    ): Boolean {
        // County is required only when skipCounty is false. TextUtils.isEmpty treats null and ""
        // alike.
        return !TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(street) && (skipCounty || !TextUtils.isEmpty(
            county
        ))
    }

    @JvmStatic
    fun isEmptyOr5G(s: String?): Boolean {
        // The !! never throws, because isEmpty returning false means s is non-null.
        return TextUtils.isEmpty(s) || is5GSsid(s!!)
    }
}
