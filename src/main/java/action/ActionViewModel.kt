package action

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.extensions.applyTransition
import app.extensions.launchCatching
import app.pay.PayViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.Order
import com.mellalia.purihome.model.net.PayType

/**
 * The pay failure screen: shows the failed order's pay type and pays it again on confirm.
 */
class ActionViewModel(application: Application) : PayViewModel(application) {

    private val _title = MutableLiveData<String>(getString2(R.string.pay_failed))
    val title: LiveData<String> = _title

    private var fromPath: String? = null

    fun getFromPath(): String? = fromPath

    fun parseIntent(intent: Intent) {
        order = intent.getParcelableExtra<Order>("extra_order_info")
        payType.value = intent.getIntExtra("extra_pay_type", PayType.ALI.ordinal)
        fromPath = intent.getStringExtra("extra_from_path")
    }

    private var canPay = true

    /**
     * Pays the order again with the selected pay type, as long as the server still lists it.
     */
    fun confirm(activity: Activity) {
        val order = order ?: return
        val payId = if (payType.value == PayType.ALI.ordinal) PayType.ALI.type else PayType.WX.type
        if (!canPay) return
        canPay = false
        viewModelScope.launchCatching({
            val exist = ApiClient.orderApi().getOrders(0, 1).order.any { it.orderId == order.orderId }
            if (!exist) {
                canPay = true
                return@launchCatching
            }
            val pay = ApiClient.orderApi().payOrder(order, payId)
            if (payId == PayType.ALI.type) payAli(pay, activity) else payWeChat(pay)
            canPay = true
        }, {
            canPay = true
        })
    }

    /**
     * Leaves the failure screen for the screen the payment started from, with the order id.
     */
    fun handleBack() {
        val postcard = ARouter.getInstance().build(fromPath ?: "/order/consumablePurchase")
        order?.orderId?.let { postcard.withString("extra_order_id", it) }
        postcard.applyTransition()
        val card = NavCard(postcard, -1)
        if (router.isMainThread) {
            router.setValue(card)
            return
        }
        router.postValue(card)
    }
}
