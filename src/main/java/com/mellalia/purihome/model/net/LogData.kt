/*
 * Maps one log entry from JSON with Gson, renaming snake_case keys such as scene_id.
 */
package com.mellalia.purihome.model.net

import com.google.gson.annotations.SerializedName

/**
 * Only expand is a var, defaulting to false, so it can change after parsing.
 */
data class LogData(
    val time: String,
    val content: String,
    @SerializedName("scene_id")
    val sceneId: String,
    val title: String,
    @SerializedName("then_info")
    val thenInfo: List<ThenInfo>,
    @SerializedName("user_id")
    val userId: String,
    val color: String,
    var expand: Boolean = false
)
