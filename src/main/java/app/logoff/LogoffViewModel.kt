package app.logoff

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.account5.AccountCache
import app.api.ApiClient
import app.extensions.launchCatching
import app.livedata.SingleEventLiveData
import com.mellalia.purihome.R
import com.mellalia.purihome.network.ApiException
import web.BaseViewModel

/**
 * The first log-off page: the cancellation terms as a web page, then a check with the server
 * whether this account may be deleted.
 */
class LogoffViewModel(application: Application) : BaseViewModel(application) {

    private val message = SingleEventLiveData<String>()

    /** Why the server refuses to delete the account; shown in a dialog. */
    fun getMessage(): LiveData<String> = message

    fun setCancelUrl(url: String) = setUrl(url)

    fun next() {
        val account = AccountCache.getLoginPhone()
        viewModelScope.launchCatching({
            ApiClient.accountApi().checkCancellation(account)
            router.navigate("/account/authentication")
        }, {
            if (it is ApiException) {
                message.value = it.msg
            } else {
                notifier.value = getString(R.string.request_fail)
            }
        })
    }
}
