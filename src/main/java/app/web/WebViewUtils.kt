/*
 * Static helpers that Java can call for a web view screen. One runs a script string through
 * loadUrl, and the other attaches refresh and load-more callbacks to a swipe layout.
 */
package app.web

import android.text.TextUtils
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.mellalia.common.views.DHWebView
import app.callback.ActionCallback
import app.callback.RefreshCallback

object WebViewUtils {

    @JvmStatic
    fun loadScript(webView: DHWebView, script: String?) {
        // Null or empty scripts are ignored, so the !! below cannot throw.
        if (!TextUtils.isEmpty(script)) {
            webView.loadUrl(script!!)
        }
    }

    @JvmStatic
    fun setRefreshListeners(refreshLayout: SwipeToLoadLayout, refreshListener: ActionCallback?, loadMoreListener: RefreshCallback?) {
        refreshLayout.setOnRefreshListener(refreshListener)
        refreshLayout.setOnLoadMoreListener(loadMoreListener)
    }
}
