/*
 * Shares a device with the user whose UserInfo was passed in. setUserInfo must run before
 * shareDevice, because it stores the device code, MAC and user id that the request needs. It also
 * publishes the user's head and telephone as LiveData. The API result is reported through the
 * notifier. On success the router then navigates to the home route.
 */
package app.share

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.base3.BaseViewModel
import app.rx.SchedulerTransformers
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.UserInfo
import com.mellalia.purihome.network.ApiException

class ShareDeviceViewModel(application: Application) : BaseViewModel(application) {

    private val headData = MutableLiveData<String?>()
    val head: LiveData<String?> = headData

    private val telephoneData = MutableLiveData<String?>()
    val telephone: LiveData<String?> = telephoneData

    private var deviceCode: String? = null
    private var deviceMac: String? = null
    private var userId: String? = null

    fun setUserInfo(userInfo: UserInfo?, code: String?, mac: String?) {
        // A null userInfo clears both values and the user id.
        headData.value = userInfo?.head
        telephoneData.value = userInfo?.telephone
        deviceCode = code
        deviceMac = mac
        userId = userInfo?.userId
    }

    fun shareDevice() {
        // If the MAC, code or user id is null or empty, the call does nothing and shows no
        // message.
        if (!TextUtils.isEmpty(deviceMac) && !TextUtils.isEmpty(deviceCode) && !TextUtils.isEmpty(userId)) {
            val disposable = ApiClient.deviceApi()
                .shareDevice(deviceMac!!, deviceCode!!, userId!!)
                .compose(SchedulerTransformers.singleTransformer())
                .subscribe({ onShareSuccess(it) }, { throwable -> onShareError(throwable) })
            // Tracked so the request is disposed when the ViewModel is cleared.
            addDisposable(disposable)
        }
    }

    private fun onShareSuccess(result: Any?) {
        getNotifier().showMessage(getString2(R.string.share_device_success))
        getRouter().navigate("/main/home")
    }

    private fun onShareError(throwable: Throwable) {
        // ApiException codes 313 and 3300 show their own message. Every other failure shows the error text.
        if (throwable is ApiException) {
            val code = (throwable as ApiException).code
            if (code == 313) {
                getNotifier().showMessage(getString2(R.string.device_shared))
            } else if (code == 3300) {
                getNotifier().showMessage(getString2(R.string.device_not_exist))
            } else {
                // Falls back to toString when the exception has no message, so some text is always
                // shown.
                getNotifier().showMessage(throwable.message ?: throwable.toString())
            }
        } else {
            getNotifier().showMessage(throwable.message ?: throwable.toString())
        }
    }
}
