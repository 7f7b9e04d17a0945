/*
 * Groups consumables with a cost string, a key and a total count read from all_count.
 */
package com.mellalia.purihome.model.net

import com.google.gson.annotations.SerializedName

data class PurchaseInfo (
        @SerializedName("all_count")
        val allCount: Int,
        val consumable: List<Consumable>,
        val cost: String,
        val key: String
    )
