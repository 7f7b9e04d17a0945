/*
 * Receives JSON messages from the repair web page and routes them by type; the activity is held
 * weakly, so messages arriving after it is gone are dropped. SELECT_ADDRESS reaches the activity's
 * RepairViewModel, and the chosen address comes back later through its addressResult.
 */
package servicerepair

import android.webkit.JavascriptInterface
import androidx.lifecycle.ViewModelProvider
import app.extensions.applyTransition
import app.log.Logger2
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.purihome.model.Web
import com.mellalia.purihome.module.service.repair.RepairActivity
import com.mellalia.purihome.utils.CustomerServiceUtils
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * The repair page's messages: pick an address (answered through setAppAddress), the page after a
 * submitted request, a call to the service line.
 */
class JsBridge(activity: RepairActivity) {

    private val activityRef = WeakReference(activity)

    @JavascriptInterface
    fun postMessage(result: String) {
        Logger2.info("RepairActivity result: $result")
        val activity = activityRef.get() ?: return
        val json = JSONObject(result)
        val data = json.optJSONObject("data")
        when (json.getString("type")) {
            "OPEN_NATIVE_PAGE" -> if (data?.optString("router") == "SELECT_ADDRESS") {
                // ViewModelProvider must run on the main thread, which is why runOnUiThread is
                // used here. It returns the instance the activity already holds, so the result
                // reaches the activity's observers.
                activity.runOnUiThread { ViewModelProvider(activity)[RepairViewModel::class.java].selectAddress() }
            }
            "OPEN_WEBVIEW" -> {
                val url = data?.optString("url")
                // A submit-success URL gets its own screen, and every other URL opens the generic
                // web page. Without data, both title and url are null.
                val path = if (url?.contains("serve/submitSuccess") == true) "/service/submitSuccess" else "/main/web"
                ARouter.getInstance().build(path)
                    .applyTransition()
                    .withParcelable("web_extra", Web(data?.optString("title"), url))
                    .navigation(activity)
            }
            "CONTACT_SERVICE" -> CustomerServiceUtils.callServicePhone(activity)
        }
    }
}
