/*
 * Body of the confirm-order screen. It binds the activity-scoped PaymentViewModel and its
 * repository into the layout, sets up the consumables list, and starts payment when the summary
 * view is tapped.
 */
package com.mellalia.purihome.module.order.confirm

import android.view.View
import androidx.fragment.app.activityViewModels
import app.base3.BaseBindingFragment
import app.binding.ScrollPageBinding
import app.home.adapter.ConsumableAdapter
import decoration.RecyclerDecorations
import com.mellalia.purihome.R
import payment.PaymentViewModel

class ConfirmOrderFragment : BaseBindingFragment<PaymentViewModel, ScrollPageBinding>() {

    private val paymentViewModel by activityViewModels<PaymentViewModel>()

    companion object {

        fun newInstance(): ConfirmOrderFragment {
            return ConfirmOrderFragment()
        }
    }

    private fun onConfirmClick(view: View) {
        // activity is null once the fragment is detached, so a late tap starts no payment.
        activity?.apply {
            paymentViewModel.startPay(this)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.confirm_order_fragment
    }

    fun getViewModel() = paymentViewModel

    override fun initListeners() {
        super.initListeners()
        binding.recyclerView.apply {
            isNestedScrollingEnabled = false
            addItemDecoration(
                RecyclerDecorations.Builder(this@ConfirmOrderFragment.context)
                    .color(0)
                    .size(R.dimen.dp8)
                    .build()
            )
        }.adapter = ConsumableAdapter(ArrayList())
    }

    override fun initData() {
        super.initData()
        // The click listener is set in initData rather than initListeners, so binding must already
        // be inflated by this point.
        binding.summaryView.setOnClickListener(::onConfirmClick)
    }

    override fun setupViews() {
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setRecyclerViewModel(paymentViewModel)
        binding.setSettingsViewModel(paymentViewModel.repository)
    }
}
