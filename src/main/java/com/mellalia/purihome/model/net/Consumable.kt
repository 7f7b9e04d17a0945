/*
 * Consumable record whose snake_case JSON keys, such as pictures_url, map through c_2 onto
 * camel-case properties; unannotated fields keep their own names.
 */
package com.mellalia.purihome.model.net

import com.google.gson.annotations.SerializedName as c_2

data class Consumable(
    val describe: String?,
    val id: String,
    @field:c_2("pictures_url") val picturesUrl: List<String>?,
    val price: Float,
    @field:c_2("product_count") val productCount: Int,
    @field:c_2("product_model_type") val productModelType: String,
    val quantity: Int,
    @field:c_2("suit_models") val suitModels: List<String>?,
    val type: String
)
