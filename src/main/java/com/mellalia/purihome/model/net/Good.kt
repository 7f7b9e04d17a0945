/*
 * Pairs a product id with an integer count, and neither may be null.
 */
package com.mellalia.purihome.model.net

data class Good(
    val count: Int,
    val productId: String
)
