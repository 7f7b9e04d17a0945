/*
 * Holds one list of model strings in its models field.
 */
package com.mellalia.purihome.model.net

data class Models(
    val models: List<String>
)
