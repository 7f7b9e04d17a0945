/*
 * Turns a stored route and order id into navigation requests: each method builds an ARouter
 * postcard, wraps it in a NavCard and hands it to the router. It sets the card directly on the
 * main thread and posts it otherwise.
 */
package app.order2

import android.app.Application
import app.base3.BaseViewModel
import app.extensions.applyTransition
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard

class OrderViewModel(application: Application) : BaseViewModel(application) {
    private var route: String? = null
    private var orderId: String? = null
    /**
     * Call before either navigation method; both values may be null and replace whatever was
     * stored.
     */
    fun setOrderParams(route: String?, orderId: String?) {
        this.route = route
        this.orderId = orderId
    }

    fun openOrderDetail() {
        val orderId = orderId
        // Does nothing when no order id was set.
        if (orderId != null) {
            val router = router
            val postcard = ARouter.getInstance().build("/order/orderDetail")
                .withString("extra_order_id", orderId)
            val card = NavCard(postcard, -1)
            if (router.isMainThread) {
                router.setValue(card)
                return
            }
            router.postValue(card)
        }
    }

    fun navigateToPurchase() {
        // A null route falls back to the consumable purchase page, and the order id extra is added
        // only when one is set.
        val route = route ?: "/order/consumablePurchase"
        val router = router
        var buildApi = ARouter.getInstance()
            .build(route)
        orderId?.let {
            buildApi = buildApi.withString("extra_order_id", it)
        }
        buildApi.applyTransition()
        val card = NavCard(buildApi, -1)
        if (router.isMainThread) {
            router.setValue(card)
            return
        }
        router.postValue(card)
    }
}
