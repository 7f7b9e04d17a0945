/*
 * Holds the details of one task as a Kotlin data class. The Gson SerializedName annotation,
 * imported under an alias, maps snake_case JSON keys such as contact_phone onto the camelCase
 * properties.
 */
package com.mellalia.purihome.model.net

import com.google.gson.annotations.SerializedName as c_2

data class TaskDetail(
        val address: Address,
        @field:c_2("contact_name")
        val contactName: String,
        @field:c_2("contact_phone")
        val contactPhone: String,
        val cost: String,
        val describe: String,
        val desp: String,
        val finish: Boolean,
        val pictures: String,
        val product: List<Sale>,
        val seller: String,
        @field:c_2("seller_phone")
        val sellerPhone: String,
        val status: String,
        val taskCode: String,
        val taskCreateTime: String,
        val taskId: String,
        val taskType: String
)
