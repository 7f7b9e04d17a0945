/*
 * Validates the account typed into accountField, requests a verification code for it, and then
 * submits accountField and codeField to change the account. Both entry points normalize the
 * account with PhoneNumberUtils and check it with AccountValidator before any request. If the
 * check fails, they show account_fmt_error and stop. Each request's subscription is passed to
 * addDisposable, and results come back as toasts through notifier. A successful submit stores the
 * account in AccountCache, clears router and posts event 303 carrying the account.
 */
package app.login

import android.app.Application
import android.view.View
import androidx.databinding.ObservableField
import app.account5.AccountCache
import app.api.ApiClient
import app.base3.BaseViewModel
import app.location.AccountValidator
import app.location.PhoneNumberUtils
import app.rx.SchedulerTransformers
import com.mellalia.common.widgets.CountdownView
import com.mellalia.purihome.R
import com.mellalia.purihome.network.ApiException

class VerifyCodeViewModel(application: Application) : BaseViewModel(application) {

    val accountField: ObservableField<String> = ObservableField<String>()

    val codeField: ObservableField<String> = ObservableField<String>()

    /**
     * Runs only after changeAccount succeeds, and receives the normalized account that was sent to
     * the server, not the raw field text.
     */
    private fun onVerifySuccess(phone: String) {
        AccountCache.setLoginPhone(phone)
        router.clearValue()
        postEventWithData(303, phone)
    }

    /**
     * Only ApiException codes 108, 109 and 110 produce a message; any other code, or any other
     * exception type, is dropped without feedback.
     */
    private fun handleApiError(e: Throwable) {
        if (e is ApiException) {
            when (e.code) {
                108 -> {
                    notifier.l(string(R.string.user_exist))
                }

                109 -> {
                    notifier.l(string(R.string.code_error))
                }

                110 -> {
                    notifier.l(string(R.string.code_expired))
                }
            }
        }
    }

    /**
     * 发送验证码
     */
    fun sendVerifyCode(countdownView: View) {
        val phone = PhoneNumberUtils.normalize(accountField.get() ?: "")
        val isEmail = AccountValidator.isValid(phone)
        if (!isEmail) {
            notifier.l(string(R.string.account_fmt_error))
            return
        }
        val disposable = (if (isEmail) {
            ApiClient.accountApi().sendEmailCode(phone, 1)
        } else {
            ApiClient.accountApi().sendSmsCode(phone, 1)
        })
            .compose(SchedulerTransformers.singleTransformer())
            .subscribe({
                notifier.l(string(R.string.get_input_code_success))
                // The cast throws ClassCastException if the passed view is not a CountdownView,
                // and the countdown starts only after the server accepted the request.
                val countdownView = countdownView as CountdownView
                countdownView.start()
            }, { e ->
                if (e is ApiException) {
                    when (e.code) {
                        108 -> {
                            notifier.l(string(R.string.user_exist))
                        }
                    }
                } else {
                    notifier.l(string(R.string.request_fail))
                }
            })
        addDisposable(disposable)
    }

    fun submitVerifyCode() {
        val phone = PhoneNumberUtils.normalize(accountField.get() ?: "")
        val code = codeField.get() ?: ""
        val isEmail = AccountValidator.isValid(phone)
        if (!isEmail) {
            notifier.l(string(R.string.account_fmt_error))
            return
        }
        // Codes shorter than four characters are rejected locally, so "123" fails while "1234" is
        // sent; no upper length limit is checked.
        if (code.length < 4) {
            notifier.l(string(R.string.verification_code_error))
            return
        }
        val disposable = ApiClient.accountApi().changeAccount(phone, code)
            .compose(SchedulerTransformers.singleTransformer())
            .subscribe({
                onVerifySuccess(phone)
            }, { e ->
                handleApiError(e)
            })
        addDisposable(disposable)
    }
}
