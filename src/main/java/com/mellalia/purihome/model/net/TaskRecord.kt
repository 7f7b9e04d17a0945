/*
 * Models one entry of the taskRecords list in TaskStatus; every field except dealTime, dealType
 * and userId may be null.
 */
package com.mellalia.purihome.model.net

data class TaskRecord(
        val dealTime: Int,
        val dealType: String,
        val dealerName: String?,
        val describe: String?,
        val realName: String?,
        val telephone: String?,
        val userId: String,
        val statusDesc: String?
)
