/*
 * Star entry whose check flag is its only var, so it can be changed in place.
 */
package com.mellalia.purihome.model.net

data class AppraiseStar(val name: String, val id: Int, var check: Boolean)
