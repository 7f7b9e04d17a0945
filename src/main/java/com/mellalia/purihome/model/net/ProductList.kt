/*
 * Wraps the list of products that Gson reads from the JSON key product_list.
 */
package com.mellalia.purihome.model.net

import com.google.gson.annotations.SerializedName

data class ProductList(
    @SerializedName("product_list") val productList: List<Product>
)
