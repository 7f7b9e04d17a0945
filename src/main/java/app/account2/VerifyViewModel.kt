/*
 * Sends the account field's value as the new nickname in a profile-update request. On success it
 * caches that name, posts event 301 carrying it and clears the router. On failure it shows the
 * request-failed message.
 */
package app.account2

import android.app.Application
import androidx.databinding.ObservableField
import app.account5.AccountCache
import app.api.ApiClient
import app.api.RequestBodies
import app.base3.BaseViewModel
import app.rx.SchedulerTransformers
import com.mellalia.purihome.R

class VerifyViewModel(app: Application) : BaseViewModel(app) {

    val account = ObservableField(AccountCache.getUserName())

    //请求验证码
    fun requestVerification() {
        // An unset field sends an empty nickname.
        val username = account.get() ?: ""
        ApiClient.accountApi().updateUserInfo(
                RequestBodies.buildProfileUpdateBody(nickname = username))
                .compose(SchedulerTransformers.singleTransformer())
                .subscribe({
                    AccountCache.setUserName(username)
                    postEventWithData(301, username)
                    router.clearValue()
                }, {
                    notifier.setValue(getString2(R.string.request_fail))
                }).addTo()
    }
}
