/*
 * Looks up an account by the entered telephone number and, on success, routes to the device share
 * screen with that account and the stored device and product ids. On failure it posts a message to
 * notifier. setDeviceInfo should be called before requestShare, since both ids start as null and
 * are passed through unchanged.
 */
package app.device

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.base3.BaseViewModel
import app.rx.SchedulerTransformers
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.UserInfo
import com.mellalia.purihome.network.ApiException

class DeviceShareViewModel(application: Application) : BaseViewModel(application) {

    val telephone = MutableLiveData<String>()

    private var deviceId: String? = null
    private var productId: String? = null

    fun setDeviceInfo(deviceId: String?, productId: String?) {
        this.deviceId = deviceId
        this.productId = productId
    }

    fun requestShare() {
        // If no telephone has been entered, the request is skipped silently and no message is
        // shown.
        val phone = telephone.value ?: return

        // The lookup runs through the scheduler transform; a success leads to navigation and any
        // error is mapped to a message.
        addDisposable(ApiClient.accountApi().getAccount(phone)
            .compose(SchedulerTransformers.singleTransformer())
            .subscribe({ userInfo ->
                navigateToShare(phone, this, userInfo)
            }, { e1 ->
                handleShareError(this, e1)
            })
        )
    }

    private fun navigateToShare(phone: String, viewModel: DeviceShareViewModel, userInfo: UserInfo) {
        // The entered number is written onto the returned account before it is parceled, replacing
        // whatever telephone the lookup returned.
        userInfo.telephone = phone
        val navigator = viewModel.router
        val card = NavCard(
            ARouter.getInstance().build("/device/share")
                .withParcelable("account_info", userInfo)
                .withString("device_id", viewModel.deviceId)
                .withString("product_id", viewModel.productId),
            -1
        )
        // The card is set immediately on the main thread and posted from any other thread.
        if (navigator.isMainThread) {
            navigator.setValue(card)
        } else {
            navigator.postValue(card)
        }
    }

    private fun handleShareError(viewModel: DeviceShareViewModel, e1: Throwable) {
        // Only an ApiException with code 107 gets the specific message; any other error, including
        // network failures, shows the generic request failure text.
        if (e1 is ApiException && e1.code == 107) {
            // 该用户不存在
            viewModel.notifier.setValue(viewModel.getString2(R.string.user_not_exist))
        } else {
            viewModel.notifier.setValue(viewModel.getString2(R.string.request_fail))
        }
    }
}
