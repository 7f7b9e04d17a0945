/*
 * Dials the stored number with the dialog's context, but only when the permission result is true.
 */
package com.mellalia.purihome.utils

import app.location.LocationSettingsOpener
import app.ui.dialog.BottomMessageDialog

class CallPermissionCallback(private val phone: String, val dialog: BottomMessageDialog) {
    fun onPermissionResult(value: Boolean) {
        if (value) {
            LocationSettingsOpener.dial(phone, dialog.context)
        }
    }


}
