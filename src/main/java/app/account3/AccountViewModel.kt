/*
 * Keeps a masked copy of the cached login phone for data binding and sends the account screen's
 * navigation requests through the inherited router. The mask is computed once in init from
 * AccountCache, and maskAccount can recompute it later.
 */
package app.account3

import android.app.Application
import androidx.databinding.ObservableField
import app.account5.AccountCache
import app.base3.BaseViewModel
import java.util.regex.Pattern

class AccountViewModel(application: Application) : BaseViewModel(application) {
    private val accountMasked = ObservableField<String>()

    init {
        maskAccount(AccountCache.getLoginPhone())
    }

    fun openAccountVerification() {
        router.navigate("/account/accountVerification")
    }

    fun openChangePassword() {
        router.navigate("/account/changePwd")
    }

    fun getAccountMasked(): ObservableField<String> {
        return accountMasked
    }

    fun openLogoff() {
        router.navigate("/account/logoff")
    }

    fun maskAccount(account: String) {
        // Masks each 3+4+4 digit run, e.g. 12345678901 becomes 123****8901. Input with no such run
        // is set unchanged.
        val matcher = Pattern.compile("(\\d{3})\\d{4}(\\d{4})").matcher(account)
        accountMasked.set(matcher.replaceAll("$1****$2"))
    }
}
