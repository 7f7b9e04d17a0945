/*
 * Holds the state of a registration form and turns it into account requests. The view binds to the
 * observable fields; requestVerificationCode and register read them, check them locally, and only
 * then start an RxJava call whose disposable goes to the base class. Outcomes reach the user as
 * toast messages, and a successful registration also caches the credentials and fires finishEvent.
 * Phone mode needs a verification code, while email mode skips that check.
 */
package app.register

import android.app.Application
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.account5.AccountCache
import app.api.ApiClient
import app.api.RequestBodies
import app.base.BaseViewModel
import app.config.AppBuildConfig
import app.location.AccountValidator
import app.location.Md5Util
import app.location.PhoneNumberUtils
import app.rx.SchedulerTransformers
import com.mellalia.common.widgets.CountdownView
import com.mellalia.purihome.R
import com.mellalia.purihome.network.ApiException
import java.util.Locale

class RegisterViewModel(application: Application) : BaseViewModel(application) {
    private val account = ObservableField<String>()
    private val password = ObservableField<String>()
    private val verificationCode = ObservableField<String>()
    private val confirmPassword = ObservableField<String>()
    /**
     * Starts in email mode when AppBuildConfig.isDevModeAllowed() returns false, and in phone mode
     * otherwise.
     */
    private val emailMode = ObservableBoolean(!AppBuildConfig.isDevModeAllowed())

    /**
     * Clears every text field on a locale change, while emailMode keeps its value.
     */
    override fun onLocaleChanged(locale: Locale) {
        super.onLocaleChanged(locale)
        account.set("")
        password.set("")
        verificationCode.set("")
        confirmPassword.set("")
    }

    fun getAccount(): ObservableField<String> {
        return account
    }

    fun getVerificationCode(): ObservableField<String> {
        return verificationCode
    }

    fun getPassword(): ObservableField<String> {
        return password
    }

    fun getConfirmPassword(): ObservableField<String> {
        return confirmPassword
    }

    fun getEmailMode(): ObservableBoolean {
        return emailMode
    }

    /**
     * The account must be at least 11 characters after normalizing, or no request is sent;
     * countdownView has to be a CountdownView, since the success branch casts it to start the
     * timer.
     */
    fun requestVerificationCode(countdownView: View) {
        val accountText = PhoneNumberUtils.normalize(account.get() ?: "")
        if (accountText.length < 11) {
            toastEvent().setValue(getString(R.string.account_fmt_error))
            return
        }

        // On failure, only ApiException code 108 gets its own message; any other error, API or
        // not, shows request_fail.
        val disposable = ApiClient.accountApi()
            .sendSmsCode(accountText, 1) //1：注册账号验证码
            .compose(SchedulerTransformers.singleTransformer())
            .subscribe(
                {
                    toastEvent().setValue(getString(R.string.get_input_code_success))
                    (countdownView as CountdownView).start()
                },
                { throwable: Throwable ->
                    if (throwable is ApiException) {
                        if (throwable.code == 108) {//用户已注册
                            toastEvent().setValue(getString(R.string.user_exist))
                        } else {
                            toastEvent().setValue(getString(R.string.request_fail))
                        }
                    } else {
                        toastEvent().setValue(getString(R.string.request_fail))
                    }
                })
        addDisposable(disposable)
    }

    fun goBack() {
        finishEvent().clearValue()
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a single toast: account
     * format, then code length in phone mode, then password length, then the match with the
     * confirmation.
     */
    fun register() {
        val accountText = PhoneNumberUtils.normalize(account.get() ?: "")
        val passwordText = password.get() ?: ""
        // A null code becomes an empty string, so it fails the four-character check in phone mode
        // and is sent empty in email mode.
        val validateCode = if (verificationCode.get() == null) "" else verificationCode.get() as String
        if (!emailMode.get()) {
            if (accountText.length < 11) {
                toastEvent().setValue(getString(R.string.account_fmt_error))
                return
            } else if (validateCode.length < 4) {
                toastEvent().setValue(getString(R.string.verification_code_error))
                return
            }
        } else {
            // In email mode the account still passes through PhoneNumberUtils.normalize before the
            // email check.
            if (!AccountValidator.isValidEmail(accountText)) {
                toastEvent().setValue(getString(R.string.account_fmt_error))
                return
            }
        }
        // The length must be 6 to 20 characters, so a 5- or 21-character password is rejected and
        // a 6- or 20-character one passes.
        if (passwordText.length < 6 || passwordText.length > 20) {
            toastEvent().setValue(getString(R.string.not_enough_password))
            return
        } else if (passwordText != confirmPassword.get()) {
            toastEvent().setValue(getString(R.string.password_confirm_diff))
            return
        }

        // Only the MD5 of the password is sent, and the sign is built from that hash rather than
        // from the plain text.
        val md5Password = Md5Util.md5(passwordText)
        // request signature: hash of account, hashed password and the app salt
        val sign = Md5Util.md5(accountText + md5Password + "YOUR_SIGN_SALT")
        // On success, the normalized account and the entered password go to AccountCache before
        // showRegisterSuccess runs; any error goes to handleRegisterError.
        val disposable = ApiClient.accountApi().loginAccount(
            RequestBodies.buildLoginBody(
                accountText,
                md5Password,
                sign,
                validateCode
            )
        ).compose(SchedulerTransformers.singleTransformer())
            .subscribe(
                { login ->
                    AccountCache.setLoginPhone(accountText)
                    AccountCache.setLoginPassword(passwordText)
                    showRegisterSuccess()
                },
                { throwable: Throwable ->
                    handleRegisterError(throwable)
                }
            )
        addDisposable(disposable)
    }

    /**
     * Clears the code on each switch, so a code typed in one mode is not carried into the other.
     */
    fun toggleEmailMode() {
        verificationCode.set("")
        emailMode.set(!emailMode.get())
    }

    /**
     * Codes 109, 110 and 108 each get their own message; every other code, and every non-API
     * error, shows request_fail.
     */
    private fun handleRegisterError(throwable: Throwable) {
        if (throwable is ApiException) {
            when (throwable.code) {
                //109=验证码错误
                109 -> {
                    toastEvent().setValue(getString(R.string.code_error))
                }

                //110=验证码过期
                110 -> {
                    toastEvent().setValue(getString(R.string.code_expired))
                }

                //108=用户已经注册
                108 -> {
                    toastEvent().setValue(getString(R.string.user_exist))
                }

                else -> {
                    toastEvent().setValue(getString(R.string.request_fail))
                }
            }
        } else {
            toastEvent().setValue(getString(R.string.request_fail))
        }
    }

    /**
     * Chooses the message from the mode at the moment the response arrives, then fires
     * finishEvent.
     */
    private fun showRegisterSuccess() {
        if (emailMode.get()) {
            toastEvent().setValue(getString(R.string.email_register_success))
        } else {
            toastEvent().setValue(getString(R.string.register_success))
        }
        finishEvent().clearValue()
    }
}
