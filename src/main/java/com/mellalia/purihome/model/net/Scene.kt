/*
 * One scene as Gson reads it from JSON, with lists of If and Then entries.
 */
package com.mellalia.purihome.model.net

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps snake_case JSON keys onto properties, and `if` needs backticks because it is
 * a Kotlin keyword.
 */
data class Scene(
    @SerializedName("scene_id") val sceneId: String,
    var scene: String,
    val name: String,
    @SerializedName("if") val `if`: List<If>,
    val then: List<Then>,
    @SerializedName("begin_time") val beginTime: Int,
    @SerializedName("end_time") val endTime: Int,
    val repeat: Int,
    @SerializedName("if_condition") val ifCondition: String,
    val enable: Boolean,
    val index: Int,
)
