/*
 * Groups log entries under one date string, with an integer time.
 */
package com.mellalia.purihome.model.net

data class Log(
    val date: String,
    val log: List<LogData>,
    val time: Int
)
