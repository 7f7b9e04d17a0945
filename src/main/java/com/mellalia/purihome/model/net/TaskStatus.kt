/*
 * Pairs a task's current status string with an optional list of TaskRecord entries.
 */
package com.mellalia.purihome.model.net

data class TaskStatus(
        val icon: String?,
        val realName: String?,
        val taskRecords: List<TaskRecord>?,
        val taskStatus: String,
        val telephone: String?
)
