/*
 * Describes one JSON record for Gson, where @field:JsonName maps snake_case keys such as
 * product_id onto camelCase properties, and fields without the annotation use their own names as
 * keys.
 */
package com.mellalia.purihome.model.net

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Because param is typed Any, Gson fills it with whatever the JSON holds, such as a Double for 3
 * or a map for an object, so callers must check its runtime type.
 */
data class Then(
        val type: String,
        val name: String,
        @field:JsonName("product_id") val productId: String,
        @field:JsonName("device_id") val deviceId: String,
        val prop: String,
        val param: Any,
        val duration: Int,
        @field:JsonName("push_method") val pushMethod: String,
        @field:JsonName("is_open") val isOpen: Boolean,
        @field:JsonName("is_push") val isPush: Boolean,
        @field:JsonName("scene_id") val sceneId: String,
        @field:JsonName("product_icon") val productIcon: String,
        @field:JsonName("scene_name") val sceneName: String,
        @field:JsonName("group_name") val groupName: String,
        val protocol: String,
        @field:JsonName("type_code") val typeCode: Int,
        @field:JsonName("device_name") val deviceName: String,
        val operation: Int,
        val deleted: Boolean
)
