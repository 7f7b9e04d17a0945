/*
 * Receives callbacks from the Alibaba push SDK, but only data messages lead to any action; the
 * notification callbacks are logged or left empty. An incoming message goes to handlePush, which
 * parses its content into a Push and drops it when parsing fails or its type is null. For a
 * logged-in user, the Push is routed to "/account/push" as a parcelable extra; otherwise
 * PushDispatcher shows it locally.
 */
package com.mellalia.purihome.alipush

import android.content.Context
import app.location.AccountChecker
import app.log.Logger2
import app.push.PushDispatcher
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.mellalia.purihome.model.Push

class DHMessageReceiver : MessageReceiver() {
    override fun onNotification(context: Context, title: String, summary: String, extraMap: Map<String, String>) {
        // Only logs the notification; it is not parsed or routed.
        Logger2.info("MyMessageReceiver Receive notification, title: $title, summary: $summary, extraMap: $extraMap")
    }

    override fun onMessage(context: Context, cPushMessage: CPushMessage) {
        Logger2.info(
            "MyMessageReceiver onMessage, messageId: ${cPushMessage.messageId}, title: ${cPushMessage.title}, content:" +
                    cPushMessage.content
        )
        handlePush(context, cPushMessage)
    }

    override fun onNotificationOpened(context: Context?, title: String?, summary: String?, extra: String?) {}

    override fun onNotificationClickedWithNoAction(context: Context?, title: String?, summary: String?, extra: String?) {}

    override fun onNotificationReceivedInApp(
        context: Context?,
        title: String?,
        summary: String?,
        extraMap: Map<String, String>?,
        openType: Int,
        openActivity: String?,
        openUrl: String?
    ) {
    }

    override fun onNotificationRemoved(context: Context?, messageId: String?) {}

    private fun handlePush(context: Context, message: CPushMessage) {
        // The whole message content is parsed; a null result ends handling silently.
        val push = Push.parsePush(message.content) ?: return
        // A Push with a null type is dropped before any navigation or local dispatch.
        push.type ?: return
        // The login state picks the target: the push page when logged in, local dispatch through
        // PushDispatcher otherwise.
        if (AccountChecker.isLoggedIn(context)) {
            ARouter.getInstance().build("/account/push").withParcelable("extra_data_push", push).navigation()
        } else {
            PushDispatcher(context).dispatchLocal(push)
        }
    }
}
