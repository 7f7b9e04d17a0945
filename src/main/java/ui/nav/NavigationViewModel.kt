/*
 * Backs a settings-style screen whose actions each navigate somewhere. Most build an ARouter
 * postcard with its extras, wrap it in a NavCard and emit it through router, choosing setValue or
 * postValue by thread. Language and account security use router.navigate directly, and the login
 * action also ends the current session first.
 */
package ui.nav

import android.app.Application
import android.content.Intent
import androidx.databinding.ObservableField
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard
import com.mellalia.purihome.R
import com.mellalia.purihome.model.Web
import app.account5.AccountCache
import app.base3.BaseViewModel
import app.config.HelpUrls
import app.flutter.applyEngineDefaults
import app.route.RouteBuilder
import push.PushManager

class NavigationViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Observable, so a bound view shows it. It starts as a fixed string.
     */
    val versionInfo = ObservableField("1.7.5")

    /**
     * Opens the Flutter container with engine defaults and asks it to clear the task and start on
     * the server region route.
     */
    fun openFlutterMain() {
        val nav = router
        val postcard = ARouter.getInstance().build("/main/flutter").apply {
            applyEngineDefaults()
            withBoolean("extra_clear_task", true)
            withString("extra_page_router", RouteBuilder.build("/common/server_region", true))
        }
        val card = NavCard(postcard, -1)
        if (nav.isMainThread) {
            nav.setValue(card)
        } else {
            nav.postValue(card)
        }
    }

    /**
     * The title comes from string resources, so it follows the app locale, while the page address
     * comes from HelpUrls.
     */
    fun openUserAgreement() {
        val title = appContext.getString(R.string.user_agreement)
        val nav = router
        val postcard = ARouter.getInstance().build("/main/web").apply {
            withParcelable("web_extra", Web(title, HelpUrls.INSTANCE.licenseUrl))
        }
        val card = NavCard(postcard, -1)
        if (nav.isMainThread) {
            nav.setValue(card)
        } else {
            nav.postValue(card)
        }
    }

    /**
     * Same pattern as the user agreement, with the privacy title and policy address.
     */
    fun openPrivacyPolicy() {
        val title = appContext.getString(R.string.privacy_policy)
        val nav = router
        val postcard = ARouter.getInstance().build("/main/web").apply {
            withParcelable("web_extra", Web(title, HelpUrls.INSTANCE.policyUrl))
        }
        val card = NavCard(postcard, -1)
        if (nav.isMainThread) {
            nav.setValue(card)
        } else {
            nav.postValue(card)
        }
    }

    fun openLanguage() = router.navigate("/locale/language")

    fun openAccountSecurity() = router.navigate("/account/accountSecurity")

    /**
     * Unbinding push and clearing the cached account first means the login screen starts with no
     * session. NEW_TASK with CLEAR_TASK removes every earlier activity from the back stack.
     */
    fun openLogin() {
        PushManager.unbindAccount2()
        AccountCache.clear()
        val nav = router
        val postcard = ARouter.getInstance().build("/account/login").apply {
            withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        val card = NavCard(postcard, -1)
        if (nav.isMainThread) {
            nav.setValue(card)
        } else {
            nav.postValue(card)
        }
    }

}
