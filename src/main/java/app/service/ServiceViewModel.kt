/*
 * Holds the service page's loading flag, exposed read-only as loadingState; reload raises it
 * before reloading, and ServiceFragment's WebViewClient lowers it.
 */
package app.service

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base3.BaseViewModel
import com.mellalia.common.views.DHWebView

class ServiceViewModel(application: Application) : BaseViewModel(application) {

    private val loadingFlag = MutableLiveData<Boolean>(false)

    val loadingState: LiveData<Boolean> = loadingFlag

    fun reload(dhWebView: DHWebView) {
        setLoading(true)
        dhWebView.webView.reload()
    }

    /**
     * Assigns through LiveData's value setter, so callers must be on the main thread.
     */
    fun setLoading(loading: Boolean) {
        loadingFlag.value = loading
    }
}
