/*
 * Pairs a sale code with an integer count.
 */
package com.mellalia.purihome.model.net

data class Sale(
    val count: Int,
    val saleCode: String
)
