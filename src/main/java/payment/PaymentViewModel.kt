/*
 * Runs checkout: it holds the purchase details parsed from JSON, loads the default delivery
 * address, and in startPay creates an order and pays for it through Alipay or WeChat.
 * onPurchaseJsonReceived should come first, since startPay stops early when either the address or
 * the purchase info is missing. The canSubmit flag keeps overlapping payment attempts from
 * starting.
 */
package payment

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.address2.AddressPicker
import app.api.ApiClient
import app.extensions.launchCatching
import app.pay.PayViewModel
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.Connect
import com.mellalia.purihome.model.net.Good
import com.mellalia.purihome.model.net.OrderBody
import com.mellalia.purihome.model.net.PayType
import com.mellalia.purihome.model.net.PurchaseInfo
import com.mellalia.purihome.network.ApiException
import com.google.gson.Gson

class PaymentViewModel(application: Application) : PayViewModel(application) {
    private val orderInfo = MutableLiveData<PurchaseInfo>()
    val purchaseInfoLiveData: LiveData<PurchaseInfo> = orderInfo
    val repository = AddressPicker()
    /**
     * Cleared when startPay begins; set again after the payment call or in handleCreateOrderError.
     */
    private var canSubmit = true

    fun onPurchaseJsonReceived(json: String?) {
        // A null or empty JSON string keeps the previous purchase info, but the address load still
        // runs.
        if (!TextUtils.isEmpty(json)) {
            orderInfo.value = Gson().fromJson(json, PurchaseInfo::class.java)
        }
        loadPurchaseInfo()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        repository.onActivityResult(requestCode, resultCode, intent)
    }

    fun checkPayResult() {
        repository.navigateToAddressList(router)
    }

    fun startPay(activity: Activity) {
        if (!canSubmit) {
            return
        }
        canSubmit = false
        viewModelScope.launchCatching({
            val address = repository.address.value ?: return@launchCatching
            val purchaseInfo = purchaseInfoLiveData.value ?: return@launchCatching
            // Each consumable becomes a Good of its count and id; for example, productCount 2 with
            // id 7 gives Good(2, 7).
            val goods = purchaseInfo.consumable.map { Good(it.productCount, it.id) }
            val order = ApiClient.orderApi().createOrder(
                OrderBody(Connect(address), purchaseInfo.cost, goods)
            )
            // The order is stored in the inherited property before payment starts.
            this@PaymentViewModel.order = order
            // Any selection other than Alipay pays through WeChat.
            val type = if (payType.value == PayType.ALI.ordinal) {
                PayType.ALI.type
            } else {
                PayType.WX.type
            }
            val pay = ApiClient.orderApi().payOrder(order, type)
            if (type == PayType.ALI.type) {
                payAli(pay, activity)
            } else if (type == PayType.WX.type) {
                payWeChat(pay)
            }
            canSubmit = true
        }) { handleCreateOrderError(it) }
    }

    private fun loadPurchaseInfo() {
        viewModelScope.launchCatching({
            repository.loadDefaultAddress()
        }) { ignoreError(it) }
    }

    /**
     * Failures while loading the default address are discarded.
     */
    private fun ignoreError(error: Throwable) {}

    private fun handleCreateOrderError(error: Throwable) {
        // Only an ApiException with code 422 shows the create-order failure message; any other
        // error is silent. In both cases submitting is allowed again.
        if (error is ApiException && error.code == 422) {
            notifier.value = getString2(R.string.create_order_fail)
        }
        canSubmit = true
    }
}
