/*
 * Holds a single OrderInfo in its order field.
 */
package com.mellalia.purihome.model.net

data class OrderDetail(
    val order: OrderInfo
)
