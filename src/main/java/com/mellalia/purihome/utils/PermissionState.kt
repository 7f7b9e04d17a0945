/*
 * Holds one observable, app-wide list of permission names, which starts empty. Each setter assigns
 * value directly, so it must be called on the main thread.
 */
package com.mellalia.purihome.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object PermissionState {
    private val permissions = MutableLiveData<List<String>>(emptyList())

    fun clearPermissions() {
        permissions.value = emptyList()
    }

    fun getPermissions(): LiveData<List<String>> {
        return permissions
    }

    fun setPermissions(newPermissions: List<String>) {
        permissions.value = newPermissions
    }
}
