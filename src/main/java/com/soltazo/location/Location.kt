/*
 * Coordinates plus optional address parts, with value equality over all six fields.
 */
package com.soltazo.location

data class Location(val lat: Double, val long: Double, val province: String?, val city: String?, val district: String?, val street: String?)
