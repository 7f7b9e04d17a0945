/*
 * Receives JSON messages from the submitted-request page and acts by type. The activity is held
 * weakly, so messages that arrive after it is gone are dropped, and unlisted types are ignored.
 */
package servicesubmit

import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import app.extensions.applyTransition
import app.log.Logger2
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.purihome.model.Web
import com.mellalia.purihome.utils.CustomerServiceUtils
import java.lang.ref.WeakReference
import org.json.JSONObject

/** The submitted-request page: its service orders link, its done button, the service line. */
class SubmitJsBridge(activity: FragmentActivity) {

    private val activityRef = WeakReference(activity)

    @JavascriptInterface
    fun postMessage(result: String) {
        Logger2.info("SubmitSuccessActivity result: $result")
        val activity = activityRef.get() ?: return
        val json = JSONObject(result)
        // CLOSE_PAGE goes through the back dispatcher on the main thread, so the page leaves just
        // as a back press would, with its registered callbacks run.
        when (json.getString("type")) {
            "OPEN_WEBVIEW" -> {
                val data = json.optJSONObject("data")
                val url = data?.optString("url")
                // Only a service-orders URL navigates; other OPEN_WEBVIEW messages do nothing.
                if (url?.contains("serve/order") == true) {
                    ARouter.getInstance().build("/service/serviceOrder")
                        .applyTransition()
                        .withParcelable("web_extra", Web(data.optString("title"), url))
                        .navigation(activity)
                }
            }
            "CLOSE_PAGE" -> activity.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
            "CONTACT_SERVICE" -> CustomerServiceUtils.callServicePhone(activity)
        }
    }
}
