/*
 * Hashes the password, derives an auth key and sends both with the account to the account API's
 * login call.
 */
package app.api

import app.config.ApiEndpoints
import app.location.Md5Util
import com.mellalia.purihome.model.net.Login
import io.reactivex.Single

object LoginRequester {
    fun requestLogin(account: String, password: String, captchaToken: Int): Single<Login> {
        val md5Pwd = Md5Util.md5(password)
        // The key is the MD5 of account, hashed password and a fixed suffix joined without
        // separators.
        val authKey = Md5Util.md5(account + md5Pwd + "dm_appYOUR_APP_SECRET")
        val accountUrl = ApiEndpoints.INSTANCE.getAccountUrl()
        return ApiClient.accountApi().fetchLogin(
            accountUrl,
            account,
            md5Pwd,
            captchaToken,
            "dm_app",
            authKey
        )
    }
}
