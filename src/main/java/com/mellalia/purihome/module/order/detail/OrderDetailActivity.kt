/*
 * Shows one order's details: it hosts OrderDetailFragment in a container, binds the
 * activity-scoped view model to the layout, and changes the header and footer views to match the
 * order's status. The order id comes from the launching or new intent and goes to vm.setOrderId.
 * Each OrderInfo that vm.orderInfoLive emits is passed to bindOrderInfo, which may start a payment
 * countdown or load express or task data through the view model. Clicks either go to vm.pay or
 * open confirmation dialogs. Navigation to the pay result screens finishes this activity once the
 * target screen is reached.
 */
package com.mellalia.purihome.module.order.detail

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.account5.AccountCache
import app.immersion.statusBarHeight
import app.location.FragmentReplacer
import app.location.LocationSettingsOpener
import app.binding.DetailBinding2 as DetailBinding
import app.order.detail.OrderDetailViewModel
import app.ui.dialog.BottomMessageDialog
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.mellalia.common.R as CommonR
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.OrderInfo
import com.mellalia.purihome.model.net.OrderStatus
import com.mellalia.purihome.module.order.pay.base.BasePayActivity
import com.gyf.immersionbar.ImmersionBar
import permission.PermissionRequester
import com.alibaba.android.arouter.facade.callback.NavCallback as NavigationCallback2

@Route(path = "/order/orderDetail")
class OrderDetailActivity : BasePayActivity<OrderDetailViewModel, DetailBinding>() {

    /**
     * Created once per activity and also returned by getViewModel, so the base pay activity and
     * this class share the same instance.
     */
    private val vm: OrderDetailViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.order_detail_activity
    }

    /**
     * 初始化状态栏
     */
    override fun init() {
        // Pads iconView as the title bar so it sits below the status bar.
        ImmersionBar.with(this, false)
            .titleBar(binding.iconView)
            .init()
    }

    fun getNavigationCallback(postcard: Postcard): NavigationCallback? {
        val path = postcard.path
        // Only the two pay result paths get a callback. On arrival it finishes this screen, so the
        // detail page is not left behind the result page; any other path gets null and no
        // callback.
        return if (path == "/order/paySuccess" || path == "/order/payFailure") {
            object : NavigationCallback2() {
                override fun onArrival(postcard: Postcard) {
                    finish()
                }
            }
        } else {
            null
        }
    }

    override fun navigate(postcard: Postcard, requestCode: Int) {
        val path = postcard.path
        // Before navigating to a pay result path, the target is given "/order/myOrder" as
        // extra_from_path.
        if (path == "/order/paySuccess" || path == "/order/payFailure") {
            postcard.withString("extra_from_path", "/order/myOrder")
        }
        postcard.navigation(this, requestCode, getNavigationCallback(postcard))
    }

    override fun initView() {
        binding.lifecycleOwner = this
        binding.setViewModel(vm)
        // Pushes rightLayout down by the status bar height, because the layout is drawn under the
        // status bar.
        val params = binding.rightLayout.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = statusBarHeight
        binding.rightLayout.layoutParams = params
        // If the container already holds an OrderDetailFragment, for example after the activity is
        // recreated, this returns from initView. That way a second fragment is never added on top
        // of it.
        supportFragmentManager.findFragmentById(R.id.container).run {
            if (this != null && this is OrderDetailFragment) {
                return
            }
        }
        FragmentReplacer.replace(
            supportFragmentManager,
            OrderDetailFragment.newInstance(),
            R.id.container
        )
    }

    override fun getViewModel(): OrderDetailViewModel {
        return vm
    }

    private fun showDeleteOrderDialog() {
        val dialog = BottomMessageDialog(this, CommonR.style.DH_Bottom_Animation, Gravity.BOTTOM)
        dialog.setMessage(getString(R.string.ays_delete_order))
        // The yes button calls vm.reloadOrderOrExit; the no button only closes the dialog.
        dialog.setPositiveButton(getString(R.string.yes)) { _, _ -> vm.reloadOrderOrExit() }
        dialog.setNegativeButton(getString(R.string.no))
        dialog.show()
    }

    private fun showCompleteOrderDialog() {
        val dialog = BottomMessageDialog(this, CommonR.style.DH_Bottom_Animation, Gravity.BOTTOM)
        dialog.setMessage(getString(R.string.ays_complete_order))
        dialog.setPositiveButton(getString(R.string.yes)) { _, _ -> vm.reloadOrder() }
        dialog.setNegativeButton(getString(R.string.no))
        dialog.show()
    }

    private fun showCallPhoneDialog() {
        val phoneNumber = AccountCache.getDmPhone()
        val dialog = BottomMessageDialog(this, CommonR.style.DH_Bottom_Animation, Gravity.BOTTOM)
        // The positive button has no text set. The call starts only after CALL_PHONE is granted,
        // and a denial or an error from the request is ignored.
        dialog.setTitleText(getString(R.string.call_dm_phone))
            .setMessage(phoneNumber)
            .setPositiveButton(null) { _, _ ->
                PermissionRequester(this).request(*arrayOf(Manifest.permission.CALL_PHONE))
                    .subscribe({
                        if (it) {
                            LocationSettingsOpener.dial(phoneNumber, dialog.context)
                        }
                    }, {

                    })
            }
        dialog.show()
    }

    private fun bindOrderInfo(order: OrderInfo) {
        // Every bind first resets all status-dependent views to a baseline, so views shown for an
        // earlier status do not remain when LiveData emits a new order. Statuses with no branch,
        // such as BeDelivered, keep this baseline.
        binding.footerLayout.isGone = true
        binding.leftLayout.isVisible = true
        binding.timeView.isVisible = false
        binding.dateView.isGone = true
        binding.valueView.isGone = true
        binding.titleView.isGone = true
        when (order.status) {
            OrderStatus.PendingPay.value -> {
                binding.footerLayout.isVisible = true
                binding.leftLayout.isGone = true
                //获取支付倒计时
                val currentTime = System.currentTimeMillis() / 1000
                val countDownTime = order.overtion
                if (countDownTime > currentTime) {
                    vm.startCountdown(countDownTime - currentTime)
                }
            }
            OrderStatus.BeReceived.value -> {
                // Express tracking is used only when there is no task id and an express record
                // exists. Otherwise the task branch runs, which does something only when taskId is
                // non-null.
                if (TextUtils.isEmpty(order.taskId) && order.express != null) {
                    binding.titleView.isVisible = true
                    order.express.courierNumber?.let {
                        binding.timeView.isVisible = true
                        binding.timeView.text = getString(R.string.view_logistics)
                        vm.loadExpress(it, order.orderId)
                    }
                } else {
                    order.taskId?.let {
                        binding.timeView.isVisible = true
                        binding.timeView.text = getString(R.string.view_dispatch)
                        vm.loadTaskStatus(it)
                    }
                }

            }
            OrderStatus.BeDelivered.value -> {
            }
            OrderStatus.Received.value -> {
                // Same choice as for BeReceived, but it shows dateView instead of titleView.
                if (TextUtils.isEmpty(order.taskId) && order.express != null) {
                    binding.dateView.isVisible = true
                    order.express.courierNumber?.let {
                        binding.timeView.isVisible = true
                        binding.timeView.text = getString(R.string.view_logistics)
                        vm.loadExpress(it, order.orderId)
                    }
                } else {
                    order.taskId?.let {
                        binding.timeView.isVisible = true
                        binding.timeView.text = getString(R.string.view_dispatch)
                        vm.loadTaskStatus(it)
                    }
                    // valueView appears only on the task path, and only when appraised is 0.
                    if (order.appraised == 0) {
                        binding.valueView.isVisible = true
                    }
                }
            }
            OrderStatus.Cancelled.value -> {
                binding.dateView.isVisible = true
            }
        }
    }

    override fun initData() {
        super.initData()
        // On first creation the order id is read here; later launches reach onNewIntent instead.
        val orderId = intent.getStringExtra("extra_order_id")
        vm.setOrderId(orderId)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent replaces the stored one, so later calls to getIntent see the latest order
        // id.
        this.intent = intent
        val orderId = intent?.getStringExtra("extra_order_id")
        vm.setOrderId(orderId)
    }

    override fun observeData() {
        super.observeData()
        binding.actionView.setOnClickListener {
            vm.pay(this)
        }
        binding.dateView.setOnClickListener {
            showDeleteOrderDialog()
        }
        binding.subtitleView.setOnClickListener {
            showCallPhoneDialog()
        }
        binding.titleView.setOnClickListener {
            showCompleteOrderDialog()
        }
        vm.orderInfoLive.observe(this) {
            bindOrderInfo(it)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 16 triggers a reload, and it uses the id the view model already holds.
        // If that id is null, nothing is loaded.
        if (requestCode == 16) {
            vm.getOrderId()?.let {
                vm.loadOrder(it)
            }
        }
    }
}
