/*
 * Holds the signed-in account for data binding: construction fills the account field from
 * AccountCache and a masked copy of the login phone, and openChangeAccount routes to the
 * account-change screen.
 */
package app.account4

import android.app.Application
import androidx.databinding.ObservableField
import app.account5.AccountCache
import app.base3.BaseViewModel
import java.util.regex.Pattern

class AccountViewModel(
    application: Application
) : BaseViewModel(application) {

    // 用户账号
    val account = ObservableField<String>()
    // 脱敏处理后的手机号
    val maskedAccount = ObservableField<String>()

    init {
        val cache = AccountCache
        account.set(cache.getUserHeader())
        updateMaskedAccount(cache.getLoginPhone())
    }

    fun openChangeAccount() {
        router.navigate(
            "/account/changeAccount"
        )
    }

    fun updateMaskedAccount(account: String) {
        // Masks the middle four digits of every run of 11 digits, e.g. 13812345678 becomes
        // 138****5678; a string with no such run is set unchanged.
        val maskedAccount = Pattern.compile("(\\d{3})\\d{4}(\\d{4})")
            .matcher(account)
            .replaceAll("$1****$2")
        this.maskedAccount.set(maskedAccount)
    }
}
