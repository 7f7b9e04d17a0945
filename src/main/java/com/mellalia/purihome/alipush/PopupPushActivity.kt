/*
 * Handles a system notification opened through the push SDK's popup activity by parsing the
 * summary into a Push and opening "/main/splash" with it. The activity finishes once navigation
 * arrives, or at once when parsing fails or the type is null.
 */
package com.mellalia.purihome.alipush

import com.alibaba.android.arouter.facade.callback.NavCallback as NavigationCallback2
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.push.AndroidPopupActivity
import com.mellalia.purihome.model.Push

class PopupPushActivity : AndroidPopupActivity() {
    override fun onSysNoticeOpened(title: String, summary: String, extMap: Map<String, String>) {
        // The payload is read from summary, not extMap; on failure finish() runs and its result is
        // returned.
        val push = Push.parsePush(summary) ?: return finish()
        push.type ?: return finish()
        ARouter.getInstance().build("/main/splash")
            .withTransition(0, 0)
            .withParcelable("extra_data_push", push)
            .navigation(this, object : NavigationCallback2() {
                // Finishing waits for the router's arrival callback, so this activity stays open
                // until the splash route is reached.
                override fun onArrival(postcard: Postcard) {
                    finish()
                }
            })
    }
}
