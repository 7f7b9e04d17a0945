/*
 * Decides where the app goes after launch: to the login screen or to the home screen.
 * checkAutoLogin first looks for a cached app key, then tries to log in with the cached
 * credentials on an Rx Single that is tied to the view model through addTo. A successful login
 * fetches an advertisement sized to the screen and downloads its image through Glide. The home
 * screen then receives the downloaded advertisement and any push taken from the launch intent.
 * handleIntent has to run before checkAutoLogin, or the push is not forwarded.
 */
package app.launch

import android.app.Application
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.mellalia.common.arch.NavCard
import com.mellalia.purihome.model.Push
import com.mellalia.purihome.model.net.Advertise
import com.mellalia.purihome.model.net.Login
import com.mellalia.purihome.model.net.ScreenSize
import com.mellalia.purihome.network.ApiException
import app.account5.AccountCache
import app.api.ApiClient
import app.api.LoginRequester
import app.base3.BaseViewModel
import app.extensions.getScreenSize
import app.mqtt.MqttManager
import app.rx.SchedulerTransformers
import java.io.File

class LaunchViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Forwarded to the home screen only when it is non-null.
     */
    private var push: Push? = null
    /**
     * Stays null until the advertisement image has been downloaded, so the home screen gets an
     * advertisement only when a local file exists.
     */
    private var advertise: Advertise? = null

    fun handleIntent(intent: Intent?) {
        push = intent?.getParcelableExtra("extra_data_push")
    }

    private fun navigateToHome() {
        router.navigate(createNavCard("/main/home") { putHomeExtras(it) })
    }

    private fun navigateToLogin() {
        router.navigate(createNavCard("/account/login") { putLoginExtras(it) })
    }

    private fun createNavCard(path: String, block: (Postcard) -> Unit): NavCard {
        val postcard = ARouter.getInstance().build(path)
        block(postcard)
        return NavCard(postcard, -1)
    }

    private fun putHomeExtras(postcard: Postcard) {
        advertise?.let { postcard.withParcelable("advertise", it) }
        push?.let { postcard.withParcelable("extra_data_push", it) }
    }

    private fun putLoginExtras(postcard: Postcard) {
        AccountCache.run {
            postcard.withString("extra_data_account", getLoginPhone())
            postcard.withString("extra_data_password", getLoginPassword())
        }
    }

    fun checkAutoLogin() {
        val cache = AccountCache

        when {
            // A null or empty app key skips the network call, and the login screen opens with the
            // cached phone and password filled in.
            TextUtils.isEmpty(cache.getAppKey()) -> navigateToLogin()
            else -> {
                // 若存在 App Key，则尝试根据缓存的登录用户名和密码，自动进行登录
                val account = cache.getLoginPhone()
                val password = cache.getLoginPassword()
                val usertype = cache.getUserType()

                LoginRequester.requestLogin(account, password, usertype)
                    .compose(SchedulerTransformers.singleTransformer())
                    .subscribe({ onLoginSuccess(it) }, { onLoginFailed(it) })
                    .addTo()
            }
        }
    }

    private fun onLoginSuccess(login: Login?) {
        // Runs before the null check, so a null login still leads through the advertisement path
        // to the home screen.
        loadAdvertise()

        login?.let {
            MqttManager.setUsername(it.maccount)
            MqttManager.setPassword(it.mkey)

            AccountCache.saveLogin(login)
        }
    }

    private fun onLoginFailed(e: Throwable) {
        // An ApiException from the login request sends the user to the login screen. Any other
        // error, such as a network failure, goes to the home screen instead.
        if (e is ApiException) navigateToLogin() else navigateToHome()
    }

    private fun loadAdvertise() {
        val size = getAppContext().getScreenSize()
        // The same size is reused in showAdvertise to size the downloaded image.
        val advertiseSize = ScreenSize(size[0], size[1])

        ApiClient.toolApi().getAdvertise(advertiseSize)
            .compose(SchedulerTransformers.singleTransformer())
            .subscribe({ showAdvertise(advertiseSize, it) }, { onAdvertiseFailed(it) })
            .addTo()
    }

    private fun onAdvertiseFailed(e: Throwable) = navigateToHome()

    private fun showAdvertise(screenSize: ScreenSize, advertise: Advertise) {
        // 广告链接为空，则显示主页
        if (TextUtils.isEmpty(advertise.url)) {
            navigateToHome()
        } else {
            Glide.with(getAppContext()).asFile()
                .override(screenSize.screen_width, screenSize.screen_height)
                .load(advertise.url)
                .into(object : CustomTarget<File>() {
                    // This target keeps no view or drawable, so nothing needs clearing.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        navigateToHome()
                    }

                    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                        // Swaps the remote URL for the path of the downloaded file, so the home
                        // screen reads the local copy.
                        advertise.url = resource.absolutePath
                        // The qualified name stores the advertisement in the field rather than the
                        // parameter, and putHomeExtras then adds it to the home card.
                        this@LaunchViewModel.advertise = advertise
                        navigateToHome()
                    }
                })
        }
    }
}
