/*
 * Holds a group and its devices, with JSON keys mapped by @SerializedName; deviceList and userId
 * can be reassigned, and userId defaults to null.
 */
package com.mellalia.purihome.model.net

import com.google.gson.annotations.SerializedName

data class Group(
        @SerializedName("default_group") val defaultGroup: Boolean,
        @SerializedName("device_list") var deviceList: List<Device>,
        @SerializedName("group_id")
        val groupId: String,
        @SerializedName("group_name") val groupName: String,
        var userId: String? = null
) {
    /**
     * Copies the default flag, id and name from the section and attaches the given devices,
     * leaving userId null.
     */
    constructor(section: GroupSection, devices: List<Device>) : this(section.defaultGroup, devices, section.groupId, section.groupName)
}
