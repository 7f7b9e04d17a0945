/*
 * Backs a forgot-password screen whose ObservableField inputs are read when the user asks for a
 * code or submits a reset. Both actions normalize the phone input, validate it locally, and report
 * each outcome by posting a string resource to `notifier`. Input that passes goes to an
 * `ApiClient` account call run through the single transformer, and its disposable is handed to
 * `addDisposable`. A successful reset routes to the login path through `router`.
 */
package app.account

import android.annotation.SuppressLint
import android.app.Application
import android.view.View
import androidx.databinding.ObservableField
import app.api.ApiClient
import app.base3.BaseViewModel
import app.location.AccountValidator
import app.location.Md5Util
import app.location.PhoneNumberUtils
import app.rx.SchedulerTransformers
import com.mellalia.common.widgets.CountdownView
import com.mellalia.purihome.R
import com.mellalia.purihome.network.ApiException

/**
 * Description:忘记密码
 */
class ForgotPasswordViewModel(application: Application) : BaseViewModel(application) {
    val phone = ObservableField<String>()
    val password = ObservableField<String>()
    val code = ObservableField<String>()
    val confirmPassword = ObservableField<String>()

    @SuppressLint("CheckResult")
    fun sendVerificationCode(countdownView: View) {
        val input = phone.get()
        // A null field becomes an empty string before normalizing, so an untouched field fails
        // validation instead of throwing.
        val account = PhoneNumberUtils.normalize(input ?: "")
        val pass = AccountValidator.isValid(account)
        if (!pass) {
            notifier.value = getString(R.string.account_fmt_error)
            return
        }
        val observable = if (pass) {
            ApiClient.accountApi().sendSmsCode(account, 0)
        } else {
            ApiClient.accountApi().sendEmailCode(account, 0)
        }

        // On success the caller's view is cast to CountdownView, so the view passed in must be
        // one; otherwise the cast throws inside the success callback.
        observable.compose(SchedulerTransformers.singleTransformer())
            .subscribe({
                notifier.value = getString(R.string.get_input_code_success)
                (countdownView as CountdownView).start()
            }, {
                if (it is ApiException) {
                    // Only server code 107 gets its own message here; every other code, and any
                    // non-ApiException error, shows the generic failure text.
                    when (it.code) {
                        107 -> //该用户不存在
                            notifier.value = getString(R.string.user_not_exist)
                        else -> notifier.value = getString(R.string.request_fail)
                    }
                } else {
                    notifier.value = getString(R.string.request_fail)
                }
            })
            .apply(::addDisposable)
    }


    /**
     *修改密码
     */
    @SuppressLint("CheckResult")
    fun resetPassword() {
        val input = phone.get()
        val account = PhoneNumberUtils.normalize(input ?: "")
        val pass = password.get() ?: ""
        val verificationCode = code.get() ?: ""
        //账号数据检测
        if (!AccountValidator.isValid(account)) {//账号检测
            notifier.value = getString(R.string.account_fmt_error)
            return
        }
        //验证码检测
        if (verificationCode.length < 4) {
            notifier.value = getString(R.string.verification_code_error)
            return
        }
        //密码检测
        val passLength = pass.length
        // The range is inclusive, so 6 and 20 characters pass while 5 or 21 show the too-short
        // message, and the confirmation is compared only after the length passes.
        if (passLength in 6..20) {
            if (pass != confirmPassword.get()) {
                notifier.value = getString(R.string.password_confirm_diff)
                return
            }
        } else {
            notifier.value = getString(R.string.not_enough_password)
            return
        }
        // The server receives the MD5 hash from `Md5Util`, not the typed password.
        val encrypted = Md5Util.md5(pass)
        ApiClient.accountApi().resetPassword(verificationCode, account, encrypted)
            .compose(SchedulerTransformers.singleTransformer())
            .subscribe({
                notifier.value = getString(R.string.set_pwd_success)
                // Navigation happens only after the success message is set.
                router.navigate("/account/login")
            }, {
                if (it is ApiException) {
                    // Codes 107, 109 and 110 map to user-missing, wrong-code and expired-code
                    // messages; anything else falls back to the generic failure text.
                    when (it.code) {
                        107 -> notifier.value = getString(R.string.user_not_exist)
                        109 -> notifier.value = getString(R.string.code_error)
                        110 -> notifier.value = getString(R.string.code_expired)
                        else -> notifier.value = getString(R.string.request_fail)
                    }
                } else {
                    notifier.value = getString(R.string.request_fail)
                }
            }).apply(::addDisposable)
    }
}
