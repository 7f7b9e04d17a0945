package com.mellalia.purihome.model.net

import com.google.gson.annotations.SerializedName

/**
 * One action of a scene run: what it did (name, device, scene) and its result text (cont, color).
 * result is null while the action is still pending.
 */
data class ThenInfo(
    val type: String,
    val name: String,
    @SerializedName("device_name") val deviceName: String?,
    @SerializedName("group_name") val groupName: String?,
    @SerializedName("scene_id") val sceneId: String?,
    @SerializedName("scene_name") val sceneName: String?,
    @SerializedName("product_icon") val productIcon: String?,
    val cont: String?,
    val color: String,
    val result: Boolean?,
    val duration: Int,
    val operation: Int,
    val deleted: Boolean
)
