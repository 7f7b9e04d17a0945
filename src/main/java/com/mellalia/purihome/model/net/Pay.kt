/*
 * Carries the parameters of a payment request, mapping lowercase JSON keys such as prepayid onto
 * camelCase properties.
 */
package com.mellalia.purihome.model.net

import com.google.gson.annotations.SerializedName as c_2

/**
 * package is a Kotlin keyword, so the property is named packageX and the annotation keeps the JSON
 * key.
 */
data class Pay(
 @c_2("appid")val appId: String,
 @c_2("noncestr")  val nonceStr: String,
 @c_2("package")  val packageX: String,
 @c_2("partnerid") val partnerId: String,
 @c_2("prepayid") val prepayId: String,
 val sign: String,
  val timestamp: String
)
