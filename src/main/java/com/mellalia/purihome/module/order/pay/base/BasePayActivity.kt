/*
 * Payment screens receive a result code over the event bus but act on it only at resume: the
 * listener stores the code, then onResume opens the success screen for 1 or the failure screen for
 * any other value.
 */
package com.mellalia.purihome.module.order.pay.base

import androidx.databinding.ViewDataBinding
import app.pay.PayViewModel
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.common.bean.EventMessage

abstract class BasePayActivity<VM : PayViewModel, B : ViewDataBinding> : MvvmBaseActivity<VM, B>() {
    // Result code received over the event bus, handled once the screen resumes.
    private var payResultCode: Int? = null
    override fun isEventBusEnabled(): Boolean = true
    override fun onResume() {
        super.onResume()
        payResultCode?.let {
            if (it == 1) {
                viewModel.navigateToPaySuccess()
            } else {
                viewModel.navigateToPayFailure()
            }
            // Clearing the code makes each result navigate once, not again on every later resume.
            payResultCode = null
        }
    }

    override fun onEventBusListener(message: EventMessage<*>) {
        if (message.tag == 401) {
            payResultCode = message.data as Int
        }
    }

}
