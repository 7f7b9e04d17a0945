/*
 * Receives string messages posted by the service web page and turns them into native navigation or
 * customer-service actions. postMessage parses each message as JSON, reads its required "type"
 * field and dispatches on it, with some types reading a nested "data" object. The activity is held
 * through a WeakReference, so navigation steps are skipped once it is gone, while the
 * CustomerServiceUtils calls receive it even when null. Unknown types are ignored.
 */
package app.service

import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import app.account5.AccountCache
import app.extensions.applyTransition
import app.extensions.navigateTo
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.purihome.R
import com.mellalia.purihome.model.Web
import com.mellalia.purihome.utils.CustomerServiceUtils
import org.json.JSONObject
import java.lang.ref.WeakReference

class JsBridge(activity: FragmentActivity) {

    private val activityRef: WeakReference<FragmentActivity> = WeakReference(activity)

    /**
     * True only when the URL has the same scheme and host as ServiceFragment.SERVICE_URL, compared
     * case-insensitively; ports and paths are not compared, and a null URL gives false.
     */
    private fun isServiceUrl(url: String?): Boolean {
        val uri = Uri.parse(url ?: return false)
        val serviceUri = Uri.parse(ServiceFragment.SERVICE_URL)
        return uri.scheme.equals(serviceUri.scheme, ignoreCase = true) &&
            uri.host.equals(serviceUri.host, ignoreCase = true)
    }

    @JavascriptInterface
    fun postMessage(result: String) {
        val activity = activityRef.get()
        timber.log.Timber.d("ServiceFrag result: $result")
        // JSONObject and getString throw on malformed text or a missing "type", and the exception
        // is not caught here.
        val jsonObject = JSONObject(result)
        val type = jsonObject.getString("type")
        when (type) {
            "OPEN_WEBVIEW" -> { // 打开H5页面
                val data = jsonObject.optJSONObject("data")
                val url = data?.optString("url")
                val title = data?.optString("title")
                // Routes are chosen by substring match on the URL, checked top to bottom; a
                // missing data object gives a null url, which matches none and opens the generic
                // web page.
                if (url?.contains("serve/order") == true) {
                    activity?.let {
                        ARouter.getInstance().build("/service/serviceOrder")
                            .applyTransition()
                            .withParcelable("web_extra", Web(title, url))
                            .navigation(it)
                    }

                } else if (url?.contains("serve/wantOrder") == true) {

                    val appKey = AccountCache.getAppKey()
                    // The app key is appended only for the service origin, after "&" when the URL
                    // already has a query and after "?" otherwise; other hosts get the URL
                    // unchanged.
                    val repairUrl = if (isServiceUrl(url)) {
                        "$url${if (url?.contains('?') == true) "&" else "?"}appKey=$appKey"
                    } else url
                    activity?.let {
                        ARouter.getInstance().build("/service/repair")
                            .applyTransition()
                            .withParcelable("web_extra", Web(title, repairUrl))
                            .navigation(it)
                    }
                } else if (url?.contains("myCustomService/myCustomService") == true) {
                    activity?.let {
                        ARouter.getInstance().build("/service/topQuestions")
                            .applyTransition()
                            .withParcelable("web_extra", Web(title, url))
                            .navigation(it)
                    }
                } else {

                    activity?.let {
                        ARouter.getInstance().build("/main/web")
                            .applyTransition()
                            .withParcelable("web_extra", Web(title, url))
                            .navigation(it)
                    }
                }
            }

            "OPEN_NATIVE_PAGE" -> { // 跳转到原生页面
                val data = jsonObject.optJSONObject("data")
                val router = data?.optString("router")
                // Only the ORDER_LIST route is handled; any other router value does nothing.
                if (router == "ORDER_LIST") {
                    activity?.let {
                        it.navigateTo("/order/myOrder")
                    }
                }
            }

            "MANUAL_SERVICE" -> { // 人工服务
                CustomerServiceUtils.initCustomerService()
            }

            "CONSUMABLES_MALL" -> { // 耗材商城
                // With no activity the title is null and the navigation below is skipped as well.
                val title = activity?.getString(R.string.consumable_purchase)
                activity?.let {
                    ARouter.getInstance().build("/order/consumablePurchase")
                        .applyTransition()
                        .withString("title", title)
                        .withBoolean("extra_all_consumable", true)
                        .navigation(it)
                }
            }

            "FEEDBACK" -> { // 提交反馈
                CustomerServiceUtils.prepareActivity(activity)
            }

            "CONTACT_SERVICE" -> { // 一键呼叫
                CustomerServiceUtils.callServicePhone(activity)
            }
        }
    }


}
