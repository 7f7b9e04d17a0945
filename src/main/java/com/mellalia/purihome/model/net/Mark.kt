/*
 * Wraps a single mark string as a one-field data object.
 */
package com.mellalia.purihome.model.net

data class Mark(val mark: String)
