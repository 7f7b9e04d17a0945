/*
 * Hosts the payment-failure screen. It binds ActionViewModel, places a single PayFailedFragment in
 * the container, and passes the launching intent to the view model. Both back presses and
 * finishActivity go through vm.handleBack rather than closing the screen directly. Navigation to
 * either payment-result route carries the stored origin path forward.
 */
package com.mellalia.purihome.module.order.pay.failed

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.purihome.R
import com.mellalia.purihome.module.order.pay.base.BasePayActivity
import action.ActionViewModel
import app.binding.BaseFrameBinding
import app.location.FragmentReplacer

@Route(path = "/order/payFailure")
class PayFailedActivity : BasePayActivity<ActionViewModel, BaseFrameBinding>() {

    private val vm: ActionViewModel by viewModels()
    override fun getViewModel(): ActionViewModel = vm

    override fun getLayoutId(): Int {
        return R.layout.pay_failed_activity
    }

    override fun onBackPressed() {
        vm.handleBack()
    }

    override fun initView() {
        binding.setViewModel(vm)
        binding.lifecycleOwner = this
        val containerId = R.id.container
        if (supportFragmentManager.findFragmentById(containerId) is PayFailedFragment) {
            // 避免出现Fragments already added的问题。
            return
        }
        val payFailedFragment = PayFailedFragment.create()
        FragmentReplacer.replace(supportFragmentManager, payFailedFragment, containerId)
    }

    override fun navigate(postcard: Postcard, requestCode: Int) {
        // Only the two payment-result routes get extra_from_path, so moving between success and
        // failure keeps the original origin. Every other route is sent unchanged.
        if (postcard.path == "/order/payFailure" || postcard.path == "/order/paySuccess") {
            postcard.withString("extra_from_path", vm.getFromPath())
        }
        super.navigate(postcard, requestCode)
    }

    override fun initData() {
        super.initData()
        vm.parseIntent(intent)
    }

    override fun finishActivity() {
        vm.handleBack()
    }
}
