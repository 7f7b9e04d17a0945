/*
 * Receives JSON messages posted by the web page and acts on their type field; types it doesn't
 * list are ignored. The activity is held weakly, so a message that arrives after the activity is
 * gone is dropped.
 */
package serviceorder

import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import app.extensions.applyTransition
import app.log.Logger2
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.purihome.model.Web
import com.mellalia.purihome.utils.CustomerServiceUtils
import java.lang.ref.WeakReference
import org.json.JSONObject

/** The service orders page: a tapped order opens its detail page; the service line. */
class OrderJsBridge(activity: FragmentActivity) {

    private val activityRef = WeakReference(activity)

    /**
     * Runs on a WebView background thread, not the main thread. A body that isn't JSON, or has no
     * type, throws JSONException.
     */
    @JavascriptInterface
    fun postMessage(result: String) {
        Logger2.info("ServiceOrderActivity result: $result")
        val activity = activityRef.get() ?: return
        val json = JSONObject(result)
        when (json.getString("type")) {
            "OPEN_WEBVIEW" -> {
                val data = json.optJSONObject("data")
                val url = data?.optString("url")
                // Only URLs containing the detail path navigate; any other OPEN_WEBVIEW message
                // does nothing.
                if (url?.contains("serve/detail") == true) {
                    ARouter.getInstance().build("/service/serviceOrderDetail")
                        .applyTransition()
                        .withParcelable("web_extra", Web(data.optString("title"), url))
                        .navigation(activity)
                }
            }
            "CONTACT_SERVICE" -> CustomerServiceUtils.callServicePhone(activity)
        }
    }
}
