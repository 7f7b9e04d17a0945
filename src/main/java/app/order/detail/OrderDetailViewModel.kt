/*
 * Backs an order detail screen: setOrderId stores the id and calls loadOrder, whose result is
 * published to orderInfoLive and also kept in order for pay. Tracking text comes from either
 * loadExpress or loadTaskStatus, which both write the same status and time LiveData, so whichever
 * finishes last is shown. startCountdown runs a CountDownTimer that publishes remaining-time text;
 * the timer is cancelled once a loaded order is not pending payment, or when the ViewModel is
 * cleared. Navigation is sent as NavCard values through router, with setValue on the main thread
 * and postValue elsewhere.
 */
package app.order.detail

import android.app.Activity
import android.app.Application
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.Order
import com.mellalia.purihome.model.net.OrderInfo
import com.mellalia.purihome.model.net.OrderStatus
import com.mellalia.purihome.model.net.PayType
import com.mellalia.purihome.model.net.TaskStatus
import app.api.ApiClient
import app.extensions.launchCatching
import app.pay.PayViewModel
import java.text.SimpleDateFormat
import java.util.Date

class OrderDetailViewModel(application: Application) : PayViewModel(application) {

    private var orderId: String? = null

    fun getOrderId(): String? = orderId

    private val _orderInfo = MutableLiveData<OrderInfo>()
    val orderInfoLive: LiveData<OrderInfo> = _orderInfo

    private val _countdown = MutableLiveData<String>()
    val countdownLive: LiveData<String> = _countdown

    private val _trackStatus = MutableLiveData<String>()
    val trackStatusLive: LiveData<String> = _trackStatus

    private val _trackTime = MutableLiveData<String?>()
    val trackTimeLive: LiveData<String?> = _trackTime

    private val _taskStatus = MutableLiveData<TaskStatus>()
    val taskStatusLive: LiveData<TaskStatus> = _taskStatus

    /**
     * Marks the express as arrived, then reloads the same order; does nothing while no id is set,
     * and failures are dropped by the empty error handler.
     */
    fun reloadOrder() {
        orderId?.let { orderId ->
            viewModelScope.launchCatching({
                ApiClient.orderApi().markExpressArrived(orderId)
                loadOrder(orderId)
            }, {})
        }
    }

    /**
     * Deletes the current order and reports RESULT_OK through router; errors are ignored, so no
     * result is set when the delete fails.
     */
    fun reloadOrderOrExit() {
        orderId?.let { orderId ->
            viewModelScope.launchCatching({
                ApiClient.orderApi().deleteOrder(orderId)
                router.setResult(Activity.RESULT_OK)
            }, {})
        }
    }


    fun loadExpress(expressNo: String, orderId: String) {
        viewModelScope.launchCatching({
            val list = ApiClient.orderApi().getExpressInfo(
                orderId,
                expressNo
            ).list
            if (!list.isNullOrEmpty()) {
                // Only the last entry of the returned list is shown; an empty or null list shows a
                // fixed message with no time.
                val point = list.last()
                _trackStatus.value = point.status
                _trackTime.value = point.time
            } else {
                _trackStatus.value = getString(R.string.no_express_info)
                _trackTime.value = null
            }
        }, {})
    }

    fun loadOrder(orderId: String) {
        loader.setTrue()
        viewModelScope.launchCatching({
            ApiClient.orderApi().getOrderInfo(orderId).order.let {
                // The loader is cleared on success here and in the error handler below, so it is
                // reset on both paths.
                loader.setFalse()
                order = Order(it)
                // Any order that is not PendingPay stops a running countdown before the new info
                // is published.
                if (it.status != OrderStatus.PendingPay.value) {
                    cancelCountdown()
                }
                _orderInfo.value = it
            }
        }, {
            loader.setFalse()
        })
    }

    fun loadTaskStatus(taskId: String) {
        viewModelScope.launchCatching({
            ApiClient.appraiseApi().getTaskStatus(taskId).let {
                _taskStatus.value = it
                val list = it.taskRecords
                if (!list.isNullOrEmpty()) {
                    val item = list.last()
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
                    _trackStatus.value = item.describe
                    // dealTime is read as seconds and turned into milliseconds, e.g. 60 becomes
                    // 60000; the formatter uses the device's default time zone.
                    _trackTime.value = sdf.format(Date(item.dealTime * 1000L))
                } else {
                    _trackStatus.value = getString(R.string.no_task_info)
                    _trackTime.value = null
                }
            }
        }, {})
    }

    fun setOrderId(orderId: String?) {
        this.orderId = orderId
        orderId?.let {
            loadOrder(it)
        }
    }

    fun openStatusPage() {
        val taskId = orderInfoLive.value?.taskId
        val express = orderInfoLive.value?.express
        // Without a task the express tracking page is shown instead
        if (TextUtils.isEmpty(taskId) && express != null) {
            // With no courier number nothing is opened, yet the method still returns without
            // falling back to the task page.
            express.courierNumber?.let { number ->
                val card = NavCard(
                    ARouter.getInstance().build("/order/express")
                        .withString("extra_express_no", number)
                        .withString("extra_order_id", orderId),
                    -1
                )
                if (router.isMainThread) {
                    router.setValue(card)
                } else {
                    router.postValue(card)
                }
            }
            return
        }
        // Reached whenever a task id exists or there is no express, so the id passed may be null.
        val card = NavCard(
            ARouter.getInstance().build("/task/taskStatus")
                .withString("extra_task_id", taskId),
            -1
        )
        if (router.isMainThread) {
            router.setValue(card)
        } else {
            router.postValue(card)
        }
    }

    /**
     * createTime is taken as seconds left, e.g. 900 gives a 900000 ms timer that ticks every
     * second.
     */
    fun startCountdown(createTime: Long) {
        // A second call does nothing while a timer exists; only cancelCountdown clears it so a new
        // one can start.
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(createTime * 1000 , 1000) {
                override fun onFinish() {
                    notifier.show(getString(R.string.order_close))
                    router.navigate(path = "/order/myOrder")
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Example: 125000 ms left gives 125 s, so 2 minutes and 5 seconds between the
                    // prefix and the suffix.
                    val time = millisUntilFinished / 1000
                    var str = getString(R.string.order_remain_prefix)

                    val minute = time / 60
                    val second = time % 60

                    if (minute > 0) {
                        str += getFormattedString(R.string.minute, minute)
                    }

                    // second cannot be negative here, so the seconds part is always added, e.g.
                    // 120 s reads 2 minutes and 0 seconds.
                    if (second >= 0) {
                        if (minute > 0) {
                            str += getString(R.string.and)
                        }
                        str += getFormattedString(R.string.second, second)
                    }

                    str += getString(R.string.order_remain_suffix)
                    // postValue is used because the timer callback does not go through setValue.
                    _countdown.postValue(str)
                }
            }.apply { start() }
        }
    }

    private var countDownTimer: CountDownTimer? = null
    private fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onCleared() {
        cancelCountdown()
        super.onCleared()
    }

    /**
     * Blocks a second pay call while the order check is still running.
     */
    private var canPay = true

    fun pay(activity: Activity) {
        // WeChat is the default; Alipay is chosen only when payType holds the ALI ordinal.
        var payId = PayType.WX.type
        if (payType.value == PayType.ALI.ordinal) {
            payId = PayType.ALI.type
        }
        val order = order ?: return
        if (canPay) {
            canPay = false
            viewModelScope.launchCatching({
                // Pay only if the order is found in the fetched order list
                val exist = ApiClient.orderApi().getOrders(0, 1).order.any {
                    it.orderId == order.orderId
                }
                // The flag is released right after the check, so it does not cover the payOrder
                // request.
                canPay = true
                if (!exist) return@launchCatching
                ApiClient.orderApi().payOrder(order, payId!!).let {
                    // The payment result is passed to the SDK handler that matches the chosen
                    // type.
                    when (payId) {
                        PayType.ALI.type -> {
                            payAli(it, activity)
                        }
                        PayType.WX.type -> {
                            payWeChat(it)
                        }
                    }
                }
            }, {
                canPay = true
            })
        }
    }

    /**
     * Opens the appraise page with the loaded task id, which may be null if no order info has
     * arrived.
     */
    fun openAppraise() {
        val card = NavCard(
            ARouter.getInstance().build("/task/orderAppraise")
                .withString("extra_task_id", orderInfoLive.value?.taskId),
            16
        )
        if (router.isMainThread) {
            router.setValue(card)
        } else {
            router.postValue(card)
        }
    }
}
