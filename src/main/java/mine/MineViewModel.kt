/*
 * Holds the avatar and nickname shown on the "mine" tab, and turns each menu tap into a navigation
 * request on router. The fields start with cached account values and are replaced when
 * loadUserInfo returns. Simple pages go through router.navigate. Pages that need extras, or that
 * open inside the embedded Flutter screen, have a postcard built here and wrapped in a NavCard.
 */
package mine

import android.app.Application
import androidx.databinding.ObservableField
import app.account5.AccountCache
import app.api.ApiClient
import app.base3.BaseViewModel
import app.flutter.applyEngineDefaults
import app.route.buildRouterUrl
import app.rx.SchedulerTransformers
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.UserInfo

class MineViewModel(application: Application) : BaseViewModel(application) {

    val headImage = ObservableField<String>()
    val nickname = ObservableField<String>()

    /**
     * Seeding the fields from the cache lets the tab show a name and avatar before the network
     * request finishes.
     */
    init {
        nickname.set(AccountCache.getUserName())
        headImage.set(AccountCache.getUserHeader())
    }

    fun openAbout() {
        router.navigate("/main/aboutUs")
    }

    /**
     * The title string and the flag that lists all consumables are passed as extras, which
     * router.navigate cannot carry.
     */
    fun openConsumablePurchase() {
        val title = appContext.getString(R.string.consumable_purchase)
        val postcard = ARouter.getInstance().build("/order/consumablePurchase").apply {
            withString("title", title)
            withBoolean("extra_all_consumable", true)
        }
        val card = NavCard(postcard, -1)
        // setValue is used only on the main thread, and postValue everywhere else.
        if (router.isMainThread) {
            router.setValue(card)
        } else {
            router.postValue(card)
        }
    }

    fun openMyOrder() {
        router.navigate("/order/myOrder")
    }

    fun openAddressList() {
        router.navigate("/account/addressList")
    }

    fun openCustomerManagement() {
        // This opens the shared Flutter host page, and extra_page_router selects the Flutter route
        // to display. openDeviceShareList follows the same pattern with a different route.
        val postcard = ARouter.getInstance().build("/main/flutter").apply {
            applyEngineDefaults()
            withString("extra_page_router", buildRouterUrl("/powerStation/customerManagement", true))
        }
        val card = NavCard(postcard, -1)
        if (router.isMainThread) {
            router.setValue(card)
        } else {
            router.postValue(card)
        }
    }

    fun openPersonalInfo() {
        router.navigate("/account/personalInfo")
    }

    fun openSetting() {
        router.navigate("/main/setting")
    }

    fun openDeviceShareList() {
        val postcard = ARouter.getInstance().build("/main/flutter").apply {
            applyEngineDefaults()
            withString("extra_page_router", buildRouterUrl("/device/device_share_list", true))
        }
        val card = NavCard(postcard, -1)
        if (router.isMainThread) {
            router.setValue(card)
        } else {
            router.postValue(card)
        }
    }

    fun loadUserInfo() {
        ApiClient.accountApi().userInfo
            .compose(SchedulerTransformers.singleTransformer())
            .subscribe({ userInfo: UserInfo? ->
                if (null != userInfo) {
                    headImage.set(userInfo.head)
                    nickname.set(userInfo.nickname)
                    AccountCache.saveUserInfo(userInfo)
                }
            }, {})
            .let { addDisposable(it) }
    }

}
