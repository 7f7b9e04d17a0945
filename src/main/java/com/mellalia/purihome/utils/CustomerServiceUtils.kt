/*
 * Handles the customer-service phone call and the chat SDK setup. callServicePhone reads the
 * cached phone and shows a bottom dialog on the UI thread. The dialog's confirm button requests
 * CALL_PHONE through RxPermissions, and a grant hands the number to CallPermissionCallback to
 * dial. initCustomerService sets the SDK's request base, then initializes chat with the login
 * phone and user ID.
 */
package com.mellalia.purihome.utils

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import app.account5.AccountCache
import app.ui.dialog.BottomMessageDialog
import com.mellalia.purihome.R
import com.m7.imkfsdk.KfStartHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import com.moor.imkf.requesturl.RequestUrl

object CustomerServiceUtils {

    @JvmStatic
    fun callServicePhone(activity: FragmentActivity?) {
        val dmPhone = AccountCache.getDmPhone()
        // Does nothing when no phone is cached or there is no activity to host the dialog.
        if (TextUtils.isEmpty(dmPhone) || activity == null) {
            return
        }
        activity.runOnUiThread {
            // The !! holds because the empty check above already returned on null.
            showCallDialog(activity, dmPhone!!)
        }
    }

    private fun showCallDialog(activity: FragmentActivity, dmPhone: String) {
        val dialog = BottomMessageDialog(
            activity,
            com.mellalia.common.R.style.DH_Bottom_Animation,
            Gravity.BOTTOM
        )
        dialog.setTitleText(activity.getString(R.string.call_dm_phone))
        dialog.setMessage(dmPhone)
        dialog.setPositiveButton(null) { di, i ->
            requestCallPermission(activity, dmPhone, dialog, di, i)
        }
        dialog.show()

    }

    private fun requestCallPermission(
        activity: FragmentActivity,
        dmPhone: String,
        dialog: BottomMessageDialog,
        di: DialogInterface?,
        i: Int
    ) {
        val permissionRequester = RxPermissions(activity)
        val observable = permissionRequester.request(Manifest.permission.CALL_PHONE)
        val callback = CallPermissionCallback(dmPhone, dialog)
        // The result arrives after the system prompt. Any error goes to IgnoreErrorCallback, which
        // discards it, so a failed request leads to no call and no message.
        observable.subscribe({
            callback.onPermissionResult(it)
        }) { e -> IgnoreErrorCallback.ignoreError(e) }
    }

    @JvmStatic
    fun initCustomerService() {
        val moorKeKit = KfStartHelper.getInstance()
        RequestUrl.setRequestBasic(RequestUrl.ALIYUN_REQUEST)

        moorKeKit.initSdkChat(
            "YOUR_KF_ACCESS_ID",
            AccountCache.getLoginPhone(),
            AccountCache.getUserId()
        )


    }

    @JvmStatic
    fun prepareActivity(activity: Activity?) {
    }
}
