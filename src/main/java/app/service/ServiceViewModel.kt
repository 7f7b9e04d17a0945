package app.service

import android.app.Application
import androidx.lifecycle.s_2
import androidx.lifecycle.u_2
import app.base3.BaseViewModel
import com.mellalia.common.views.DHWebView

class ServiceViewModel(application: Application) : BaseViewModel(application) {

    private val loadingFlag = u_2<Boolean>(false)

    val loadingState: s_2<Boolean> = loadingFlag

    fun reload(dhWebView: DHWebView) {
        // Set before reloading, so the flag stays on until a finish or error callback clears it.
        setLoading(true)
        dhWebView.webView.reload()
    }

    fun setLoading(loading: Boolean) {
        loadingFlag.l(loading)
    }
}
