/*
 * Runs the account deletion flow: it shows which account will be closed, sends a verification code
 * to it, then submits that code to cancel the account. loadPhoneHint fills phone from
 * AccountCache, and both sendVerificationCode and submitLogoff use that value, so it must be
 * called first. Prompts reach the screen through tips as highlighted text, errors go through
 * notifier as plain strings, and a successful cancellation pushes a navigation card onto router.
 */
package logoff

import android.app.Application
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account5.AccountCache
import app.api.ApiClient
import web.BaseViewModel
import app.extensions.applySlideTransition
import app.extensions.launchCatching
import app.location.AccountValidator
import app.rx.SchedulerTransformers
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard
import com.mellalia.common.widgets.CountdownView
import com.mellalia.purihome.R
import com.mellalia.purihome.network.ApiException

class LogoffViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The private setter means only loadPhoneHint can change this, so the UI cannot send codes to
     * a different account.
     */
    var phone:String = ""
        private set

    /**
     * The input layout writes the typed code here, and submitLogoff reads it.
     */
    val verificationCode = MutableLiveData<String>()

    /**
     * This is kept private and exposed read-only as tips, so only showTip can change it.
     */
    private val tipMessage = MutableLiveData<SpannableString>()

    val tips : LiveData<SpannableString> = tipMessage

    fun sendVerificationCode(countdownView:View) {
        ApiClient.accountApi().run {
            // The same field can hold either an email address or a phone number. The validator
            // decides whether an email or an SMS code is requested.
            if(AccountValidator.isValidEmail(phone)){
                this.sendEmailCode(phone, 0)
            } else {
                this.sendSmsCode(phone, 0)
            }
        }.compose(SchedulerTransformers.singleTransformer<Any>())
            .subscribe({
                showTip(
                    getFormattedString(R.string.logoff_code_sent_tip, phone)
                )
                (countdownView as CountdownView).start()
            },{
                notifier.setValue(getString(R.string.request_fail))
            })
            .let { addDisposable(it) }
    }


    fun loadPhoneHint(){
        phone = AccountCache.getLoginPhone()
        showTip(
            getFormattedString(R.string.logoff_pre_tip, phone)
        )
    }

    fun submitLogoff() {

        // Any code shorter than four characters is rejected locally without a network call. For
        // example, "123" shows the error and "1234" is sent.
        val code = verificationCode.value
        if (code == null || code.length < 4) {
            notifier.setValue(getString(R.string.verification_code_error))
            return
        }

        viewModelScope.launchCatching({
            // The result page is built only after this call returns. If it fails, control goes to
            // the failure lambda and the user stays on this screen.
            ApiClient.accountApi().cancelAccount(phone, code)
            val postcard = ARouter.getInstance().build("/account/logoffResult").apply {
                applySlideTransition()
            }
            // A request code of -1 means the navigation does not expect a result.
            val card = NavCard(postcard, -1)
            // setValue is used only on the main thread, and postValue everywhere else.
            if (router.isMainThread) {
                router.setValue(card)
            } else {
                router.postValue(card)
            }
        }) { error ->
            when(error){
                is ApiException ->{
                    // 109: wrong code, 110: expired code
                    when(error.code){
                        // Any other ApiException code shows the generic request failure message.
                        109 ->{
                            notifier.setValue(getString(R.string.code_error))
                        }
                        110 ->{
                            notifier.setValue(getString(R.string.code_expired))
                        }
                        else ->{
                            notifier.setValue(getString(R.string.request_fail))
                        }
                    }
                }
                else ->{
                    notifier.setValue(getString(R.string.request_fail))
                }
            }
        }
    }


    // Highlights the account inside the tip text
    private fun showTip(string:String){
        val ss = SpannableString(string)
        val finding = phone
        // Only the first place the account appears in the tip is coloured. If it does not appear
        // at all, the text is shown uncoloured.
        val index = ss.indexOf(finding)
        if (index != -1) {
            ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.color_333333)),
                index, index + finding.length, SpannableString.SPAN_INCLUSIVE_INCLUSIVE)
        }
        tipMessage.setValue(ss)
    }

}
