/*
 * A read-only record except for list, which can be reassigned; Gson maps deliverystatus and issign
 * to camelCase names, and company and list may be null.
 */
package com.mellalia.purihome.model.net

import com.google.gson.annotations.SerializedName

data class ExpressInfo(
    val company: ExpressCompany?,
    @SerializedName("deliverystatus") val deliveryStatus: String,
    @SerializedName("issign") val isSign: String,
    var list: List<TimePoint>?,
    val number: String,
    val type: String)
