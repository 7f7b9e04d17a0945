/*
 * Shows the payment-success screen. It binds OrderViewModel, passes the origin path and order id
 * from the launching intent to setOrderParams, and sends both back presses and finishActivity to
 * navigateToPurchase instead of closing.
 */
package com.mellalia.purihome.module.order.pay.success

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R
import app.binding.ViewModelBaseBinding
import app.order2.OrderViewModel

@Route(path = "/order/paySuccess")
class PaySuccessActivity : MvvmBaseActivity<OrderViewModel, ViewModelBaseBinding>() {
    private val vm: OrderViewModel by viewModels()
    override fun getViewModel(): OrderViewModel = vm
    override fun getLayoutId(): Int {
        return R.layout.pay_success_activity
    }

    override fun onBackPressed() {
        vm.navigateToPurchase()
    }

    override fun initView() {
        binding.setViewModel(vm)
    }

    override fun initData() {
        super.initData()
        // extra_from_path is the key PayFailedActivity adds when navigating here. Either value is
        // null when its extra is absent.
        val fromPath = intent.getStringExtra("extra_from_path")
        val orderId = intent.getStringExtra("extra_order_id")
        vm.setOrderParams(fromPath, orderId)
    }

    override fun finishActivity() {
        vm.navigateToPurchase()
    }
}
