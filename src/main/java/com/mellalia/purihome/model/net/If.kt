/*
 * Describes one condition entry with timing, location, device and threshold fields; Gson reads the
 * snake_case JSON keys into the annotated camelCase properties through the aliased SerializedName
 * annotation.
 */
package com.mellalia.purihome.model.net

import com.google.gson.annotations.SerializedName as c_2

data class If(
        val type:String,
        val name:String,
        val at:Int,
        val repeat: Int,
        val city:String,
        @c_2("type_code")
        val typeCode:Int,
        val param:Any,
        val prop:String,
        @c_2("product_id")
        val productId:String,
        @c_2("device_id")
        val deviceId:String,
        @c_2("product_icon")
        val productIcon:String,
        @c_2("device_name")
        val deviceName:String,
        @c_2("group_name")
        val groupName:String,
        val gt:String,
        val lt:String,
        val deleted:Boolean,
        val timestamp:Int
)
