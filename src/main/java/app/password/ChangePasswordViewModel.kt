/*
 * Validates a password-change form held in three observable fields against the password read from
 * the account cache, then sends the change request. When parseFromPath has recorded the login page
 * as the origin, a new login with the new password is chained after the change. handleChangeResult
 * either installs that login and navigates home or clears the router, and in both cases it stores
 * the new password.
 */
package app.password

import android.app.Application
import android.content.Intent
import androidx.databinding.ObservableField
import app.account5.AccountCache
import app.api.ApiClient
import app.api.LoginRequester
import app.api.RequestBodies
import app.base3.BaseViewModel
import app.mqtt.MqttManager
import app.rx.SchedulerTransformers
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.Login

class ChangePasswordViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Read once at construction. Both the old-password check and the same-as-old check compare
     * against it.
     */
    private var currentPassword = AccountCache.getLoginPassword() //当前密码
    private var fromPath: String? = null
    private val oldPasswordInput = ObservableField<String>()
    private val newPasswordInput = ObservableField<String>()
    private val confirmPasswordInput = ObservableField<String>()

    fun getOldPassword() = oldPasswordInput
    fun getNewPassword() = newPasswordInput
    fun getConfirmPassword() = confirmPasswordInput

    fun parseFromPath(intent: Intent) {
        fromPath = intent.getStringExtra("extra_from_path")
    }

    fun changePassword() {
        val oldPassword = oldPasswordInput.get()
        // The checks run in this order, and the first one that fails shows its message and returns
        // before any request is sent.
        if (currentPassword != oldPassword) {
            notifier.setValue(getString2(R.string.old_pwd_error))
            return
        }

        // An unset new-password field counts as empty.
        val newPassword = newPasswordInput.get() ?: ""
        // Lengths 6 through 20 pass, so a new password of 5 or 21 characters is rejected.
        if (newPassword.length < 6 ||
                newPassword.length > 20) {
            notifier.setValue(getString2(R.string.not_enough_password))
            return
        }

        val confirmPassword = confirmPasswordInput.get()
        if (newPassword != confirmPassword) {
            notifier.setValue(getString2(R.string.new_pwd_with_confirm_diff))
            return
        }

        if (newPassword == currentPassword) {
            notifier.setValue(getString2(R.string.new_old_equal))
            return
        }

        // Coming from the login page, log in again with the new password after changing it
        val singleChange = if (fromPath == "/account/login") {
            ApiClient.accountApi().modifyPassword(
                    RequestBodies.buildChangePasswordBody(oldPassword!!, newPassword))
                    .flatMap<Any> {
                        LoginRequester.requestLogin(
                                AccountCache.getLoginPhone(),
                                newPassword, AccountCache.getUserType())
                                .compose(SchedulerTransformers.singleTransformer())
                    }
        } else {
            ApiClient.accountApi().modifyPassword(
                    RequestBodies.buildChangePasswordBody(oldPassword!!, newPassword))
        }
        // A failure in either the change or the chained login ends at the same request-failed
        // message.
        singleChange.compose(SchedulerTransformers.singleTransformer<Any>())
                .subscribe({
                    handleChangeResult(newPassword, it)
                }, {
                    notifier.setValue(getString2(R.string.request_fail))
                }).addTo()
    }

    private fun handleChangeResult(newPassword: String, it: Any) {
        notifier.setValue(getString2(R.string.change_pwd_success))
        // Only the chained login yields a Login. Its account and key become the MQTT credentials
        // before the app navigates home with no transition animation.
        if (it is Login) {
            MqttManager.setUsername(it.maccount)
            MqttManager.setPassword(it.mkey)
            val postcard = ARouter.getInstance().build("/main/home").apply {
                withTransition(0, 0)
            }
            val navCard = NavCard(postcard, -1)
            router.navigate(navCard)
            AccountCache.saveLogin(it)
        } else {
            router.clearValue()
        }
        // Only the cache is updated, and currentPassword keeps the value read at construction.
        AccountCache.setLoginPassword(newPassword)
    }
}
