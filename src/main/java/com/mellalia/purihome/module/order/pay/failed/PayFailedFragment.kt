/*
 * Provides the failure screen's content: one action button whose click hands the hosting activity
 * to the view model's confirm. The view model is taken from the activity scope, so it is the same
 * instance PayFailedActivity binds and fills from its intent.
 */
package com.mellalia.purihome.module.order.pay.failed

import android.view.View
import androidx.fragment.app.activityViewModels
import action.ActionViewModel
import app.base3.BaseBindingFragment
import app.binding.SingleButtonBinding
import com.mellalia.purihome.R

class PayFailedFragment : BaseBindingFragment<ActionViewModel, SingleButtonBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.pay_failed_fragment
    }

    // Shared with the hosting activity.
    val viewModel: ActionViewModel by activityViewModels()

    override fun setupViews() {
        binding.setViewModel(viewModel)
    }

    override fun initData() {
        super.initData()
        binding.actionButton.setOnClickListener { v: View ->
            onConfirmClick(v)
        }
    }

    private fun onConfirmClick(view: View) {
        // A click that arrives after the fragment has been detached does nothing.
        if (activity != null) {
            activity?.apply {
                viewModel.confirm(this)
            }
        }
    }

    companion object {
        fun create(): PayFailedFragment {
            return PayFailedFragment()
        }
    }
}
