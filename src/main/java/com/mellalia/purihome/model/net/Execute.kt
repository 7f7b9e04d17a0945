/*
 * Holds a record whose snake_case JSON keys scene_id, then_info, user_id and log_id are mapped to
 * camelCase properties by Gson's @SerializedName; the other fields keep their own names.
 */
package com.mellalia.purihome.model.net

import com.google.gson.annotations.SerializedName

data class Execute(
        val color: String,
        val content: String,
        @SerializedName("scene_id")
        val sceneId: String,
        @SerializedName("then_info")
        val thenInfo: List<ThenInfo>,
        val time: String,
        val title: String,
        @SerializedName("user_id") val userId: String,
        @SerializedName("log_id") val logId: String
)
