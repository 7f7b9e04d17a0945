/*
 * Holds one order decoded by Gson from JSON, with the aliased SerializedName annotation mapping
 * snake_case keys such as order_id and create_time onto camelCase properties.
 */
package com.mellalia.purihome.model.net

import com.google.gson.annotations.SerializedName as c_2

/**
 * Properties without the annotation use their own names as JSON keys. Only orderCode, consumables,
 * express and taskId are typed nullable, and express defaults to null when an instance is built in
 * Kotlin.
 */
data class OrderInfo(
    @c_2("order_id")val orderId: String,
    @c_2("order_code")val orderCode: String?,
val province: String,
val city: String,
val county: String,
val address: String,
 @c_2("connect_name")
 val connectName: String,
 @c_2("connect_phone")
val connectPhone: String,
 @c_2("create_time")
val createTime: Int,
 val overtion: Int,
val appraised: Int,
    val consumables: List<Consumable>?, //耗材列表
val describe: String,
@c_2("order_cost")
val orderCost: String,
    @c_2("order_remark")
val orderRemark: String,
val postage: Float,
val status: Int,
 @c_2("total_count")
val totalCount: Int,
val express: Express? = null,
val taskId:String?
)
