/*
 * Shows a permission prompt only when some listed permission is not yet granted.
 * showPermissionDialog checks each permission in order. At the first missing one, it builds a
 * PermissionDialog with the given title and listeners. When all are granted, it runs the callback
 * instead and returns null.
 */
package com.mellalia.purihome.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.permission.PermissionDialog

private fun buildDialog(
    context: Context,
    title: CharSequence,
    showDialog: Boolean,
    positiveButtonListener: DialogInterface.OnClickListener?,
    negativeButtonListener: DialogInterface.OnClickListener?,
    dismissListener: DialogInterface.OnDismissListener?
): Dialog? {
    // With showDialog false, a missing permission also yields null, so the return value alone
    // cannot tell it apart from the all-granted case. Only the callback, which then does not run,
    // distinguishes them.
    if (!showDialog) {
        return null
    }
    val dialog = PermissionDialog(context)
    dialog.setTitleText(title)
    dialog.setPositiveButton(null, positiveButtonListener)
    dialog.setNegativeButton(null, negativeButtonListener)
    // The dialog can then be closed only through its buttons or code, not by back press or an
    // outside touch.
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    dialog.setOnDismissListener(dismissListener)
    dialog.show()
    return dialog
}

fun Context.showPermissionDialog(
    title: CharSequence,
    permissionList: Array<String>,
    showDialog: Boolean = true,
    callback: (() -> Unit)? = null,
    positiveButtonListener: DialogInterface.OnClickListener? = null,
    negativeButtonListener: DialogInterface.OnClickListener? = null,
    dismissListener: DialogInterface.OnDismissListener? = null,
): Dialog? {
    // An empty list counts as all granted, so the callback runs.
    for (permission in permissionList) {
        if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                this, permission
            )
        ) {
            return buildDialog(
                this,
                title,
                showDialog,
                positiveButtonListener,
                negativeButtonListener,
                dismissListener
            )
        }
    }
    callback?.invoke()
    return null
}
