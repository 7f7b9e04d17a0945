/*
 * Pairs a city name with its list of county strings.
 */
package com.mellalia.purihome.model.net

data class City(val city: String, val county: List<String>)
