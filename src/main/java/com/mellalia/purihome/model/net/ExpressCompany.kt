/*
 * A read-only record in which only number and tel may be null.
 */
package com.mellalia.purihome.model.net

data class ExpressCompany(
    val icon: String,
    val letter: String,
    val name: String,
    val number: String?,
    val tel: String?,
    val type: String
)
