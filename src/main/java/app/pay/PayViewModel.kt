/*
 * A shared base for payment screens that keeps the chosen pay type and the current order. It runs
 * an Alipay or WeChat payment from a Pay record, then reports the result through notifier and
 * moves on to the success or failure screen. Subclasses must set order before paying. Success
 * navigation stops early when there is no orderId, and failure navigation parcels the order as it
 * is. The Alipay SDK call runs on the IO dispatcher, while messages and navigation happen back on
 * the caller's context. payWeChat only hands the request to the WeChat app and does not navigate.
 */
package app.pay

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.base3.BaseViewModel
import app.extensions.applyTransition
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.mellalia.common.arch.NavCard
import com.mellalia.purihome.R
import com.mellalia.purihome.model.PayResult
import com.mellalia.purihome.model.net.Order
import com.mellalia.purihome.model.net.Pay
import com.mellalia.purihome.model.net.PayType
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class PayViewModel(application: Application) : BaseViewModel(application) {

    /**
     * This holds an Int ordinal rather than the enum, and it defaults to PayType.ALI.
     */
    val payType = MutableLiveData(PayType.ALI.ordinal)

    protected var order: Order? = null

    open suspend fun payAli(pay: Pay, activity: Activity) {
        // The blocking SDK call runs on Dispatchers.IO. Any exception thrown there yields null,
        // which then takes the failure branch below.
        val result: Map<String, String>? = withContext(Dispatchers.IO) {
            try {
                val aliPay = PayTask(activity)
                return@withContext aliPay.payV2(pay.sign, true)
            } catch (e: Throwable) {
            }
            null
        }

        val payResult = result?.let { PayResult(it) }
        val resultStatus = payResult?.resultStatus
        // TextUtils.equals accepts null, so a null result or status also falls to the failure
        // branch. Only the exact status "9000" counts as success.
        if (TextUtils.equals(resultStatus, "9000")) {
            // 支付成功
            notifier.setValue(getString2(R.string.pay_successful))
            navigateToPaySuccess()
        } else {
            // 支付失败
            notifier.setValue(getString2(R.string.pay_failed))
            navigateToPayFailure()
        }
    }

    fun navigateToPayFailure() {
        val navigator = router
        val postcard = ARouter.getInstance().build("/order/payFailure")
            .withParcelable("extra_order_info", order)
            .withInt("extra_pay_type", payType.value ?: PayType.ALI.ordinal)
        postcard.applyTransition()
        val card = NavCard(postcard, -1)
        if (navigator.isMainThread) {
            navigator.setValue(card)
            return
        }
        navigator.postValue(card)
    }

    fun navigateToPaySuccess() {
        // If there is no order or orderId, nothing navigates, although payAli has already shown
        // the success message.
        val orderId = order?.orderId ?: return
        val navigator = router
        val postcard = ARouter.getInstance().build("/order/paySuccess")
            .withString("extra_order_id", orderId)
        postcard.applyTransition()
        val card = NavCard(postcard, -1)
        if (navigator.isMainThread) {
            navigator.setValue(card)
            return
        }
        navigator.postValue(card)
    }

    open fun payWeChat(pay: Pay) {
        // A new API object is created and registered on each call.
        val iwxapi = WXAPIFactory.createWXAPI(appContext, "YOUR_WECHAT_APP_ID")
        iwxapi.registerApp("YOUR_WECHAT_APP_ID")
        // 如果未安装微信，做出相应操作
        if (!iwxapi.isWXAppInstalled) {
            //未安装微信
            notifier.setValue(getString2(R.string.not_install_wechat))
            return
        }
        // Each field is copied unchanged from the server-provided Pay record; packageValue is
        // taken from packageX.
        val payReq = PayReq()
        payReq.appId = pay.appId
        payReq.partnerId = pay.partnerId
        payReq.prepayId = pay.prepayId
        payReq.packageValue = pay.packageX
        payReq.nonceStr = pay.nonceStr
        payReq.timeStamp = pay.timestamp
        payReq.sign = pay.sign
        iwxapi.sendReq(payReq)
    }

}
