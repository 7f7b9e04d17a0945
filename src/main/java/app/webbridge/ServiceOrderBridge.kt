package app.webbridge

import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.mellalia.purihome.utils.CustomerServiceUtils
import java.lang.ref.WeakReference
import org.json.JSONObject
import wf.a_2

class ServiceOrderBridge(activity: FragmentActivity) {
    /**
     * Held weakly so the WebView bridge does not keep the activity alive, which means it may be
     * null here.
     */
    private val activityRef = WeakReference<FragmentActivity?>(activity)

    @JavascriptInterface
    fun postMessage(result: String) {
        a_2.h("ServiceOrderDetailActivity result: $result")
        val activity = activityRef.get()
        // Malformed JSON or a missing "type" throws JSONException. Other types are ignored.
        val jsonObject = JSONObject(result)
        val type = jsonObject.getString("type")
        if ("CONTACT_SERVICE" == type) {
            CustomerServiceUtils.callServicePhone(activity)
        }
    }
}
