/*
 * Groups a Connect, a cost string and a list of Good items.
 */
package com.mellalia.purihome.model.net

data class OrderBody(
    val connect: Connect,
    val cost: String,
    val goods: List<Good>
)
