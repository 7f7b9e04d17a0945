/*
 * Wraps a count and a list of orders, both decoded by their property names.
 */
package com.mellalia.purihome.model.net

data class OrderList(
    val count: Int,
    val order: List<OrderInfo>  //订单列表
)
