package com.mellalia.purihome.model.net

/**
 * One row of an express timeline. empty marks the placeholder row shown when there is no record.
 */
data class TimePoint(
    val status: String?,
    val time: String?,
    val empty: Boolean = false
)
