/*
 * ViewModel for the Wi-Fi step of device setup. It holds bound SSID and password fields, flags 5G
 * SSIDs, and routes to "/device/link" with the product config, the credentials and an optional
 * connect mark. setProductConfig must be called first; unless supDms is 1, it creates a
 * MarkRequest and fills it in a coroutine. onConnectClick then either navigates at once or posts
 * the mark request and passes the returned mark on. The submitting and cleared flags guard against
 * duplicate and late requests.
 */
package app.wifisetup

import android.app.Application
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard
import com.mellalia.purihome.R
import com.mellalia.purihome.data.db.AppDatabase
import com.mellalia.purihome.model.ProductConfig
import com.mellalia.purihome.model.WiFiStorage
import com.mellalia.purihome.model.Wifi
import com.mellalia.purihome.model.net.MarkRequest
import com.mellalia.purihome.utils.AddressUtils
import com.mellalia.purihome.utils.TimeZoneUtils
import app.account5.AccountCache
import app.api.ApiClient
import app.base3.BaseViewModel
import app.extensions.launchWithHandler
import app.location.client.LocationClient
import app.rx.SchedulerTransformers
import kotlinx.coroutines.Job

class WifiConnectViewModel(application: Application) : BaseViewModel(application) {

    val passwordField = ObservableField<String>()

    val ssidField = ObservableField<String>()

    val ssidError = ObservableField<String>()

    val loading = ObservableBoolean(false)

    /**
     * Lazy, so storage is read once, on first access.
     */
    val wifiList: List<Wifi> by lazy { loadWifiList() }
    private var connection: LocationClient? = null
    private var job: Job? = null
    private var cleared = false
    /**
     * True from the start of a request until doFinally, so repeated clicks send only one request.
     */
    private var submitting = false

    // 是否需要先请求连接标记
    private var requestMark = true

    private var productConfig: ProductConfig? = null
    private var markRequest: MarkRequest? = null

    private fun submitMark() {
        if (submitting || cleared) {
            return
        }
        submitting = true
        // Non-null here because onConnectClick returns early when markRequest is null.
        val request = markRequest!!
        val disposable = ApiClient
            .deviceApi()
            .postMark(request)
            .compose(SchedulerTransformers.singleTransformer())
            .doFinally {
                // doFinally runs after both success and error, so the loading state always ends.
                submitting = false
                loading.set(false)
            }
            .subscribe({
                // A null mark still navigates, with a null connect_mark.
                navigateToLink(it?.mark)
            }, {
                // On failure only a message is shown and no navigation happens.
                notifier.value = getString2(R.string.request_fail)
            })
        // 绑定生命周期进行取消
        addDisposable(disposable)
    }

    private fun resetMark() {

    }

    private fun navigateToLink(mark: String?) {
        val navigation = router
        val postcard = ARouter.getInstance().build("/device/link")
        postcard.withParcelable("product_config", productConfig)
        // The Wifi is built from the field values at the moment of navigation.
        postcard.withParcelable("wifi_info", Wifi(ssidField.get(), passwordField.get()))
        postcard.withString("connect_mark", mark)
        val card = NavCard(postcard, -1)
        // On the main thread the card is set directly; otherwise it goes through navigate.
        if (navigation.isMainThread) {
            navigation.setValue(card)
        } else {
            navigation.navigate(card)
        }
    }

    private fun loadWifiList(): List<Wifi> {
        return WiFiStorage.getWifiList()
    }

    /**
     * 是否直连
     */
    fun isDirectLink(): Boolean {
        // With no config this returns false; only linkType 1 counts as direct.
        return productConfig?.linkType == 1
    }

    /**
     * 显示/隐藏密码
     */
    fun togglePasswordVisibility(etPassword: EditText, isVisible: Boolean) {
        if (isVisible) {
            etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Moves the caret back to the end after the transformation method is swapped.
        etPassword.setSelection(etPassword.text.length)
    }

    /**
     * 检查Ssid
     */
    fun checkSsid(ssid: CharSequence) {
        // Only SSIDs that AddressUtils judges to be 5G set an error message.
        if (AddressUtils.is5GSsid(ssid)) {
            ssidError.set(getString2(R.string.not_support_5G))
        }
    }

    // 连接或下一步
    fun onConnectClick() {
        // Null when supDms was 1 or no config was set, so the request is skipped and no mark is
        // sent.
        if (markRequest == null) {
            navigateToLink(null)
            return
        }
        if (requestMark) {
            loading.set(true)
            submitMark()
            return
        }
        loading.set(true)
    }

    /**
     * 传入产品配置
     */
    fun setProductConfig(config: ProductConfig) {
        this.productConfig = config
        if (config.supDms == 1) {
            // With supDms equal to 1, markRequest stays null.
            return
        }
        markRequest = MarkRequest()
        resetMark()
        val scope = viewModelScope
        // The fields are filled asynchronously, so a click before this finishes would send the
        // request without them.
        scope.launchWithHandler({
            val uid = AccountCache.getUserId()
            val database = AppDatabase.getDatabase(appContext)
            val groupId = database.groupDao.getDefaultGroupId(uid)
            markRequest?.timeZone = TimeZoneUtils.getUtcOffsetText()
            markRequest?.productType = config.productType
            markRequest?.group = groupId
        })
    }

    override fun onCleared() {
        // Set first so that a later submitMark returns early.
        cleared = true
        super.onCleared()
        // Both calls do nothing while the values are null.
        job?.cancel()
        connection?.stop()
    }

}
