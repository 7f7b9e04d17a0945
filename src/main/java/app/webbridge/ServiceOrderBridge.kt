/*
 * Exposes postMessage to a WebView's JavaScript. A JSON message whose "type" is CONTACT_SERVICE
 * starts the customer-service phone call through CustomerServiceUtils, and every other type is
 * ignored.
 */
package app.webbridge

import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.mellalia.purihome.utils.CustomerServiceUtils
import java.lang.ref.WeakReference
import org.json.JSONObject
import app.log.Logger2

class ServiceOrderBridge(activity: FragmentActivity) {
    /**
     * The weak reference keeps the bridge from holding the activity alive, so get() may return
     * null.
     */
    private val activityRef = WeakReference<FragmentActivity?>(activity)

    /**
     * JavaScript reaches this method on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    fun postMessage(result: String) {
        Logger2.info("ServiceOrderDetailActivity result: $result")
        val activity = activityRef.get()
        // Malformed JSON or a missing "type" key throws JSONException.
        val jsonObject = JSONObject(result)
        val type = jsonObject.getString("type")
        if ("CONTACT_SERVICE" == type) {
            CustomerServiceUtils.callServicePhone(activity)
        }
    }
}
