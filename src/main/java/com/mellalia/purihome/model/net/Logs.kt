/*
 * One page of Log groups with paging counters, where logs may be null.
 */
package com.mellalia.purihome.model.net

data class Logs(
    val currentPage: Int,
    val logs: List<Log>?,
    val pages: Int
)
