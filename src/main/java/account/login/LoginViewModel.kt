/*
 * Backs the login screen by holding the account, password and agreement flag that the layout binds
 * to, checking the input, sending the login request and turning its outcome into navigation or a
 * message. Navigation goes out as NavCard values through router, and text for the user goes
 * through notifier. A successful login saves the credentials and the MQTT credentials, then routes
 * to home. Error code 1112 routes to the password change page instead, and other API codes map to
 * messages. The agreement flag is stored in AccountCache as user type 1 or 0, so its state carries
 * over to the next view model.
 */
package account.login

import android.app.Application
import android.content.Intent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.account5.AccountCache
import app.api.LoginRequester
import app.base.BaseViewModel
import app.flutter.applyEngineDefaults
import app.location.AccountValidator
import app.location.PhoneNumberUtils
import app.mqtt.MqttManager
import app.route.RouteBuilder
import app.rx.SchedulerTransformers
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.Login
import com.mellalia.purihome.network.ApiException
import org.json.JSONObject
import java.util.Locale

class LoginViewModel(application: Application) : BaseViewModel(application) {
    val account = ObservableField<String>()
    val password = ObservableField<String>()
    /**
     * Starts checked only when the cached user type is 1, and toggleAgreed keeps the flag and the
     * cache in step.
     */
    val agreed = ObservableBoolean(AccountCache.getUserType() == 1)

    override fun onLocaleChanged(locale: Locale) {
        super.onLocaleChanged(locale)
        account.set("")
        password.set("")
    }

    fun openRegister() {
        router.navigate("/account/register")
    }

    fun openForgetPassword() {
        router.navigate("/account/forget")
    }

    /**
     * Opens the direct scan page inside the Flutter container by passing its built route as the
     * extra_page_router extra on a /main/flutter postcard.
     */
    fun openDirectScan() {
        val postcard = ARouter.getInstance().build("/main/flutter")
        postcard.applyEngineDefaults()
        postcard.withString("extra_page_router", RouteBuilder.buildRoute("/device/directScan", true))
        val card = NavCard(postcard, -1)
        // The card is set directly on the main thread and posted from other threads, the same
        // choice saveAndNavigateHome and goChangePassword make.
        if (router.isMainThread) {
            router.setValue(card)
        } else {
            router.postValue(card)
        }
    }

    fun toggleAgreed() {
        // A null flag counts as false, so the first toggle from that state checks the box and
        // stores user type 1.
        val newValue = !(agreed.get() ?: false)
        agreed.set(newValue)
        AccountCache.setUserType(if (newValue) 1 else 0)
    }

    /**
     * A null intent leaves both fields unchanged, while a missing extra sets its field to null,
     * which login later reads as an empty string.
     */
    fun readIntentExtras(intent: Intent?) {
        if (intent != null) {
            account.set(intent.getStringExtra("extra_data_account"))
            password.set(intent.getStringExtra("extra_data_password"))
        }
    }

    /**
     * Checks the account first and the password second, so when both are bad only the account
     * error is shown, and no request is made after either error.
     */
    fun login() {
        val account = account.get() ?: ""
        // The normalized account, not the raw field text, is used for validation, for the request
        // and for what gets cached.
        val normalized = PhoneNumberUtils.normalize(account)
        val password = password.get() ?: ""

        if (!AccountValidator.isValidAccount(normalized)) {
            notifier.setValue(getString2(R.string.account_fmt_error))
            return
        }

        // Accepts lengths from 6 to 20 inclusive, so a 5-character password shows
        // not_enough_password and a 6-character one goes through.
        if (password.length < 6 || password.length > 20) {
            notifier.setValue(getString2(R.string.not_enough_password))
            return
        }

        val type = if (agreed.get() == true) 1 else 0
        val disposable = LoginRequester.requestLogin(normalized, password, type)
            .compose(SchedulerTransformers.singleTransformer())
            .subscribe(
                { login -> onLoginSuccess(normalized, password, login) },
                { throwable -> onLoginError(normalized, password, throwable) }
            )
        // The subscription is handed to the base class instead of being kept here, so this method
        // keeps no reference to it.
        addDisposable(disposable)
    }

    private fun onLoginSuccess(account: String, password: String, login: Login?) {
        saveAndNavigateHome(account, password, login)
    }

    /**
     * Any failure that is not an ApiException shows the generic request_fail message.
     */
    private fun onLoginError(account: String, password: String, throwable: Throwable) {
        if (throwable is ApiException) {
            val code = throwable.code
            val data = throwable.data
            // 1112: the account has to change its password first
            if (code == 1112) {
                goChangePassword(account, password, data)
            } else {
                AccountCache.setAppKey("")
                // For example, code 104 shows password_error, while an unlisted code such as 500
                // matches nothing, so no message is shown.
                val messageRes = when (code) {
                    107 -> R.string.user_not_exist
                    104 -> R.string.password_error
                    1111 -> R.string.not_installer
                    1110 -> R.string.account_not_activated
                    else -> null
                }
                if (messageRes != null) notifier.setValue(getString2(messageRes))
            }
        } else {
            notifier.setValue(getString2(R.string.request_fail))
        }
    }

    /**
     * When login is null the phone and password are still saved and home still opens, but the MQTT
     * credentials are left as they were.
     */
    private fun saveAndNavigateHome(account: String, password: String, login: Login?) {
        AccountCache.setLoginPhone(account)
        AccountCache.setLoginPassword(password)
        if (login != null) {
            AccountCache.saveLogin(login)
            MqttManager.setUsername(login.maccount)
            MqttManager.setPassword(login.mkey)
        }
        val builder = ARouter.getInstance().build("/main/home")
        // Both animations are set to 0 here, so code that applies a default slide only when both
        // are -1 will leave this card as it is.
        builder.withTransition(0, 0)
        val card = NavCard(builder, -1)
        if (router.isMainThread) {
            router.setValue(card)
        } else {
            router.postValue(card)
        }
    }

    private fun goChangePassword(account: String, password: String, dataJson: String) {
        AccountCache.setLoginPhone(account)
        AccountCache.setLoginPassword(password)
        // The app key comes from the app_key field of the JSON carried by the error, not from a
        // successful login.
        AccountCache.setAppKey(JSONObject(dataJson).optString("app_key"))
        val builder = ARouter.getInstance().build("/account/changePwd")
        builder.withString("extra_from_path", "/account/login")
        val card = NavCard(builder, -1)
        if (router.isMainThread) {
            router.setValue(card)
        } else {
            router.postValue(card)
        }
    }
}
