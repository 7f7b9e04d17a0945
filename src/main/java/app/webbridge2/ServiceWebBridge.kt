/*
 * Receives JSON messages from page JavaScript and dispatches on their "type" field.
 * CONTACT_SERVICE starts the service phone call. OPEN_WEBVIEW opens the service order detail
 * screen for matching URLs. The activity is held weakly so the bridge does not keep it alive, and
 * it may be null by the time a message arrives.
 */
package app.webbridge2

import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.purihome.model.Web
import com.mellalia.purihome.utils.CustomerServiceUtils
import app.extensions.applyTransition
import app.log.Logger2
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject

/**
 * 结果 JS Bridge
 */
class ServiceWebBridge(activity: FragmentActivity) {

    private val activityRef = WeakReference(activity)

    @JavascriptInterface
    @Throws(
            JSONException::class
    )
    fun postMessage(result: String) {
        Logger2.info("ServiceQuestionsActivity result: $result")
        val activity = activityRef.get()
        // Malformed JSON or a missing "type" throws JSONException out of the bridge call.
        val json: JSONObject = JSONObject(result)
        val type = json.getString("type")
        // Unknown types are ignored.
        when (type) {
            "CONTACT_SERVICE" -> {
                CustomerServiceUtils.callServicePhone(activity)
            }
            "OPEN_WEBVIEW" -> {
                val data = json.optJSONObject("data")
                // optString yields an empty string for a missing key, so url is null only when
                // "data" is absent.
                val url = data?.optString("url")
                val title = data?.optString("title")
                // For example, a url containing "serve/detail" with a live activity opens the
                // detail screen; any other url does nothing.
                if (url?.contains("serve/detail") == true && activity != null) {
                    // 跳转服务订单详情
                    val card = ARouter.getInstance().build("/service/serviceOrderDetail")
                    val transitionCard = card.applyTransition()
                    transitionCard.withParcelable("web_extra", Web(title, url))
                    transitionCard.navigation(activity)
                }
            }
        }
    }
}
