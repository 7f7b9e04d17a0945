package com.mellalia.purihome.model.net

import json.SerializedName

/**
 * The list is wrapped under the JSON key "product_list".
 */
data class ProductList(
    @SerializedName("product_list") val productList: List<Product>
)
