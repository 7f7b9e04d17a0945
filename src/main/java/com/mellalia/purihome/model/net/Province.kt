/*
 * Pairs a province name with the list of cities that belong to it.
 */
package com.mellalia.purihome.model.net

data class Province(
    val province: String,
    val city: List<City>
)
