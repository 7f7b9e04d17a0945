/*
 * Lets page JavaScript hand a result string to the app: postMessage opens the order confirmation
 * route with that string as the "consumables" extra. The activity is held weakly, and navigation
 * happens only while it is still alive and is a ConsumableActivity.
 */
package app.h5

import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.purihome.module.order.purchase.ConsumableActivity
import app.extensions.applySlideTransition
import java.lang.ref.WeakReference

class ConsumableJsBridge(activity: FragmentActivity) {
    private var activityRef = WeakReference(activity)

    @JavascriptInterface
    fun postMessage(result: String) {
        val activity = activityRef.get()
        if (activity is ConsumableActivity) {
            ARouter.getInstance()
                .build("/order/confirmOrder")
                .applySlideTransition()
                .withString("consumables", result)
                .navigation(activity)
        }
    }
}
