/*
 * Confirm-order screen for a consumable purchase. It places ConfirmOrderFragment in its container,
 * hands the incoming consumables JSON to the shared PaymentViewModel, and forwards activity
 * results to it. Navigation to the pay success or failure page adds an extra naming the consumable
 * purchase path. It also attaches a callback that finishes this activity once the target arrives,
 * so the confirm page does not stay behind the result page.
 */
package com.mellalia.purihome.module.order.confirm

import android.content.Intent
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.mellalia.purihome.R
import com.mellalia.purihome.module.order.pay.base.BasePayActivity
import app.location.FragmentReplacer
import app.binding.FrameLayoutBinding3
import payment.PaymentViewModel
import com.alibaba.android.arouter.facade.callback.NavCallback as NavigationCallback2

@Route(path = "/order/confirmOrder")
class ConfirmOrderActivity : BasePayActivity<PaymentViewModel, FrameLayoutBinding3>() {

    private val paymentViewModel: PaymentViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.confirm_order_activity
    }

    override fun getViewModel() = paymentViewModel

    /**
     * Returns null for any other path, so ordinary navigation gets no callback and leaves this
     * page open.
     */
    fun getNavigationCallback(postcard: Postcard): NavigationCallback? {
        return when (postcard.path) {
            // Close this page once a pay result page has been opened
            "/order/paySuccess", "/order/payFailure" -> object : NavigationCallback2() {
                override fun onArrival(postcard: Postcard?) {
                    finish()
                }
            }
            else -> null
        }
    }

    override fun navigate(postcard: Postcard, requestCode: Int) {
        when (postcard.path) {
            // Pay result pages are told they come from the consumable purchase page
            "/order/paySuccess", "/order/payFailure" -> postcard.withString("extra_from_path", "/order/consumablePurchase")
            else -> {
            }
        }
        // The extra must be added before navigation() is called, since the postcard is sent with
        // whatever it holds at that moment.
        postcard.navigation(this, requestCode, getNavigationCallback(postcard))
    }

    override fun showFragment() {
        val containerId = R.id.container
        val fragment = supportFragmentManager.findFragmentById(containerId)
        if (fragment !is ConfirmOrderFragment) {
            val confirmOrderFragment = ConfirmOrderFragment.newInstance()
            FragmentReplacer.replace(supportFragmentManager, confirmOrderFragment, containerId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result reaches the view model after the base class has handled it.
        paymentViewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun initData() {
        // getStringExtra returns null when the extra is missing, and that null is passed on
        // unchanged.
        val entitlementsJson = intent.getStringExtra("consumables")
        paymentViewModel.onPurchaseJsonReceived(entitlementsJson)
    }
}
