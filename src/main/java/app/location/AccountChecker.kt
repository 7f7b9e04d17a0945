package app.location

import android.content.Context
import app.account5.AccountCache

object AccountChecker {

    /** The app_key from the last login is the session; logging out clears it. */
    @JvmStatic
    fun isLoggedIn(context: Context): Boolean = AccountCache.getAppKey().isNotEmpty()
}
