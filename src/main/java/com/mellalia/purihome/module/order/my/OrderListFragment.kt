/*
 * Shows one tab's list of orders, driven by an OrderViewModel. The index argument picks the
 * empty-state text and is passed on through setPageSize. initData connects the view model's
 * router, notifier, loader and order-count streams to navigation, toasts, the loading indicator
 * and the host's count observer. Cancel, confirm-receipt and delete actions from the adapter each
 * open a bottom confirmation dialog, and only its positive button calls the view model. A global
 * layout listener derives the view model's emptyState from the list's measured size.
 */
package com.mellalia.purihome.module.order.my

import app.home.adapter.OrderAdapter
import app.home.adapter.OrderItemListener
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.base3.BaseBindingFragment
import com.alibaba.android.arouter.facade.Postcard
import com.mellalia.common.arch.NavCard
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.OrderInfo
import app.binding.RefreshListBinding
import decoration.RecyclerDecorations
import app.ui.dialog.BottomMessageDialog
import app.extensions.applyTransition
import app.order.OrderViewModel
import com.mellalia.common.R as CommonR

class OrderListFragment : BaseBindingFragment<OrderViewModel, RefreshListBinding>() {

    /**
     * This property is public so the host's refreshAll can call refresh on it. It is scoped to
     * this fragment through viewModels.
     */
    val viewModel: OrderViewModel by viewModels()
    private var adapter: OrderAdapter? = null
    /**
     * The host sets this through setObserver. Counts that arrive before it is set are dropped by
     * dispatchValue.
     */
    private var observer: Observer<Int>? = null

    companion object {
        /**
         * The value is stored under "index" and read back in initPresenter. The host passes 0, 1
         * and 2.
         */
        fun newInstance(pageSize: Int): OrderListFragment {
            return OrderListFragment().apply {
                arguments = Bundle().apply { putInt("index", pageSize) }
            }
        }
    }

    override fun getLayoutId() = R.layout.my_order_fragment

    override fun initPresenter() {
        // Missing arguments fall back to 0. A value outside 0 to 2 leaves the empty-state title
        // unchanged but is still passed to setPageSize.
        val index = arguments?.getInt("index", 0) ?: 0
        when (index) {
            0 -> binding.mTitleView.setText(R.string.no_order)
            1 -> binding.mTitleView.setText(R.string.no_pay_order)
            2 -> binding.mTitleView.setText(R.string.no_received_order)
        }
        viewModel.setPageSize(index)
    }

    override fun setupViews() {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
    }

    override fun initData() {
        viewModel.router.observe(this) { handleNavCard(it) }
        viewModel.notifier.observe(this) { handleMessage(it) }
        viewModel.loader.observe(this) { handleLoading(it) }
        viewModel.orderCount.observe(this) { count -> dispatchValue(count) }
        // hasMore is a data-binding observable, not LiveData, so it ignores lifecycles. The
        // callback is registered by hand here and removed in onDestroyView.
        viewModel.hasMore.addOnPropertyChangedCallback(propertyCallback)
    }

    private val propertyCallback = object : Observable.OnPropertyChangedCallback() {
        // Only ObservableBoolean senders are handled. true shows the view-more text in the top
        // bar, and false shows the no-more text.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (sender is ObservableBoolean) {
                if (sender.get()) {
                    binding.mTopBar.tvMessage.setText(R.string.view_more_order)
                } else {
                    binding.mTopBar.tvMessage.setText(R.string.no_more_order)
                }
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        val divider = RecyclerDecorations.Builder(context)
            .sizeResId(R.dimen.dp10)
            .color(Color.TRANSPARENT)
            .showLastDivider()
            .build()
        binding.mRecyclerView.addItemDecoration(divider)

        // The adapter also receives the view model. Row clicks are resolved in handleItemClick
        // against the view model's current list.
        adapter = OrderAdapter(ArrayList(), viewModel).apply {
            setOnItemClickListener { v, vh, pos -> handleItemClick(v, vh, pos) }
        }
        adapter?.setListener(object : OrderItemListener {
            override fun onCancelOrder(order: OrderInfo, indexInList: Int) {
                showCancelDialog(order)
            }

            override fun onConfirmReceipt(order: OrderInfo, indexInList: Int) {
                showCompleteDialog(order)
            }

            override fun onDeleteOrder(order: OrderInfo, indexInList: Int) {
                showDeleteDialog(order)
            }
        })
        binding.mRecyclerView.adapter = adapter

        // 根据列表内容高度更新 emptyState，状态变化后刷新一次并移除监听
        binding.mRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val scrollExtent = binding.mRecyclerView.computeVerticalScrollExtent()
                val scrollRange = binding.mRecyclerView.computeVerticalScrollRange()
                val rvHeight = binding.mRecyclerView.height
                val cached = viewModel.emptyState.get()

                // hasEmpty is true when the extent exceeds the range, or when orders have loaded
                // and the extent is below the view height. For example, with a loaded list, a
                // height of 1000 and an extent of 600, it is true. Before loading, ordersLiveData
                // is null, so only the first test applies.
                val hasEmpty = scrollExtent > scrollRange ||
                    (viewModel.ordersLiveData.value != null && scrollExtent < rvHeight)

                viewModel.emptyState.set(hasEmpty)

                // The listener removes itself only on the first layout pass where emptyState
                // flips. While the value stays the same, it keeps running on every layout. After a
                // flip, all rows are rebound once.
                if (cached != hasEmpty) {
                    adapter?.notifyDataSetChanged()
                    binding.mRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    private fun dispatchValue(count: Int?) {
        // Null counts are ignored, and nothing is forwarded until the host has called setObserver.
        count?.let { observer?.onChanged(it) }
    }

    private fun handleItemClick(view: View, viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The position indexes the view model's list. If that list is null, the click does
        // nothing.
        val order = viewModel.ordersLiveData.value?.get(position)
        order?.let { viewModel.openOrderDetail(it) }
    }

    fun setObserver(observer: Observer<Int>) {
        this.observer = observer
    }

    private fun showCancelDialog(order: OrderInfo) {
        // The dialog is built only while the fragment has a context. The no button gets no action
        // here.
        context?.let { ctx ->
            val dialog = BottomMessageDialog(ctx, CommonR.style.DH_Bottom_Animation, Gravity.BOTTOM)
            dialog.setMessage(getString(R.string.ays_cancel_order))
            dialog.setPositiveButton(getString(R.string.yes)) { dlg, which ->
                confirmCancel(order, dlg, which)
            }
            dialog.setNegativeButton(getString(R.string.no))
            dialog.show()
        }
    }

    private fun confirmCancel(order: OrderInfo, ctx: DialogInterface, whichButton: Int) {
        // Cancel and delete both go through removeOrder and differ only in the second argument: 1
        // here and 0 in confirmDelete.
        viewModel.removeOrder(order, 1)
    }

    private fun showCompleteDialog(order: OrderInfo) {
        context?.let { ctx ->
            val dialog = BottomMessageDialog(ctx, CommonR.style.DH_Bottom_Animation, Gravity.BOTTOM)
            dialog.setMessage(getString(R.string.ays_complete_order))
            dialog.setPositiveButton(getString(R.string.yes)) { dlg, which ->
                confirmComplete(order, dlg, which)
            }
            dialog.setNegativeButton(getString(R.string.no))
            dialog.show()
        }
    }

    private fun confirmComplete(order: OrderInfo, ctx: DialogInterface, whichButton: Int) {
        viewModel.confirmReceipt(order)
    }

    private fun showDeleteDialog(order: OrderInfo) {
        context?.let { ctx ->
            val dialog = BottomMessageDialog(ctx, CommonR.style.DH_Bottom_Animation, Gravity.BOTTOM)
            dialog.setMessage(getString(R.string.ays_delete_order))
            dialog.setPositiveButton(getString(R.string.yes)) { dlg, which ->
                confirmDelete(order, dlg, which)
            }
            dialog.setNegativeButton(getString(R.string.no))
            dialog.show()
        }
    }

    private fun confirmDelete(order: OrderInfo, ctx: DialogInterface, whichButton: Int) {
        viewModel.removeOrder(order, 0)
    }

    override fun onDestroyView() {
        // The timers are cancelled and the callback removed before super. The view model outlives
        // this view, and the callback writes into this binding.
        adapter?.cancelTimers()
        viewModel.hasMore.removeOnPropertyChangedCallback(propertyCallback)
        super.onDestroyView()
    }

    private fun handleNavCard(card: NavCard?) {
        if (card != null) {
            val (postcard, requestCode) = card
            // A card with the "set_result" path does not open a screen. Its result_code and
            // result_data extras become the host activity's result, and the host finishes.
            if ("set_result" == postcard.path) {
                val extras = postcard.extras
                val resultCode = extras.getInt("result_code")
                val data = extras.getParcelable<Intent>("result_data")
                activity?.let {
                    it.setResult(resultCode, data)
                    it.finish()
                }
            } else {
                navigateTo(postcard, requestCode)
            }
        } else {
            // A null card finishes the host activity.
            activity?.finish()
        }
    }

    private fun handleMessage(msg: String) {
        showToast(msg)
    }

    private fun handleLoading(loading: Boolean?) {
        if (loading == true) showLoading() else dismissLoading()
    }

    private fun navigateTo(postcard: Postcard, requestCode: Int) {
        // Only when both the enter and exit animations are -1 does the postcard go through
        // applyTransition. In both branches, navigation starts from the host activity with
        // requestCode.
        if (postcard.enterAnim == -1 && postcard.exitAnim == -1) {
            postcard.applyTransition().navigation(activity, requestCode)
        } else {
            postcard.navigation(activity, requestCode)
        }
    }
}
