/*
 * Loads the user's orders page by page into a single-event list for the view, keeps refresh,
 * load-more and has-more flags for binding, and handles order actions. setPageSize starts the
 * first load; onRefresh and onLoadMore then drive loadOrders, which replaces the list for page 0
 * and appends otherwise. Deleting and confirming call the order API and then post event 402, and
 * each open method sends an ARouter postcard through router.
 */
package app.order

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.base3.BaseViewModel
import app.callback.ActionCallback
import app.callback.RefreshCallback
import app.extensions.addAllToList
import app.extensions.launchCatching
import app.extensions.removeFromList
import app.livedata.SingleEventLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.OrderInfo

class OrderViewModel(
    application: Application
) : BaseViewModel(application), ActionCallback, RefreshCallback {

    /**
     * Set after each successful load, but only when pageSize is non-zero, to the current list
     * size.
     */
    val orderCount = SingleEventLiveData<Int>()

    // 订单列表
    private val orders = SingleEventLiveData<ArrayList<OrderInfo>>()
    val ordersLiveData: LiveData<ArrayList<OrderInfo>> = orders

    // 当前页码
    private var page = 0
    // 页面大小
    private var pageSize = 0

    // 刷新状态
    val refreshing = ObservableBoolean(false)
    // 加载更多状态
    val loadingMore = ObservableBoolean(false)
    // 是否可以加载更多
    val hasMore = ObservableBoolean(true)
    // 空状态
    val emptyState = ObservableBoolean(false)

    /**
     * The loader is toggled only while pageSize is 0; once a positive size has been set, this
     * leaves the loader untouched.
     */
    private fun applyLoadingState(isLoading: Boolean) {
        if (pageSize == 0) {
            loader.value = isLoading
        }
    }

    fun setPageSize(pageSize: Int) {
        this.pageSize = pageSize
        applyLoadingState(true)
        refresh()
    }

    // 加载数据
    internal fun refresh() {
        // Resetting to page 0 makes the next loadOrders replace the list instead of appending to
        // it.
        page = 0

        // 支持加载更多
        hasMore.set(true)

        loadOrders()
    }

    // 获取订单列表
    fun loadOrders() {
        // Captured before launching, so the result is handled for the page that was requested even
        // if refresh resets page while the call runs.
        val curPage = page
        viewModelScope.launchCatching({
            // 获取订单列表
            val rsp = ApiClient.orderApi().getOrders(curPage, pageSize)
            val list = rsp.order
            applyLoadingState(false)
            if (curPage == 0) {
                // page only ever moves from 0 to 1, so after a refresh a single load-more fetches
                // page 1, appends it and turns hasMore off.
                page = 1
                orders.value = ArrayList(list)
            } else {
                loadingMore.set(false)
                // 添加集合
                orders.addAllToList(list)
                // 不再支持加载更多
                hasMore.set(false)
            }
            if (pageSize != 0) {
                // 订单汇总数量
                orderCount.value = orders.value?.size
            }
            refreshing.set(false)
        }, {
            // On failure the flags are cleared so the spinners stop, and the list and page stay as
            // they were.
            refreshing.set(false)
            loadingMore.set(false)
            applyLoadingState(false)
        })
    }

    // 删除订单
    fun removeOrder(data: OrderInfo, type: Int) {
        viewModelScope.launchCatching({
            // 删除订单
            ApiClient.orderApi().deleteOrder(data.orderId)
            // 从列表中移除
            orders.removeFromList(data)
            // 发送通知事件
            postEvent(402)
            // Type 0 shows the delete message and any other value shows the cancel message;
            // deleteOrder is called either way.
            if (type == 0) {
                notifier.value = getString(R.string.delete_order_success)
            } else {
                notifier.value = getString(R.string.cancel_order_success)
            }
        }, {
        })
    }

    // 确认收货
    fun confirmReceipt(data: OrderInfo) {
        viewModelScope.launchCatching({
            ApiClient.orderApi().markExpressArrived(data.orderId)
            // 发送通知事件
            postEvent(402)
        }, {
        })
    }

    // 查看物流轨迹
    fun openExpress(data: OrderInfo) {
        val navigator = router
        val postcard = ARouter.getInstance()
            .build("/order/express")
            .withString("extra_order_id", data.orderId)
            .withString("extra_express_no", data.express?.courierNumber)
        val request = NavCard(postcard, -1)

        // setValue is used only when router reports the main thread, and postValue is used
        // otherwise; the same pattern repeats in each open method.
        if (navigator.isMainThread) {
            navigator.setValue(request)
        } else {
            navigator.postValue(request)
        }
    }

    // 查看订单详情
    fun openOrderDetail(data: OrderInfo) {
        val navigator = router
        val postcard = ARouter.getInstance()
            .build("/order/orderDetail")
            .withString("extra_order_id", data.orderId)
        val request = NavCard(postcard, 16)

        if (navigator.isMainThread) {
            navigator.setValue(request)
        } else {
            navigator.postValue(request)
        }
    }

    // 查看任务状态
    fun openTaskStatus(data: OrderInfo) {
        val navigator = router
        val postcard = ARouter.getInstance()
            .build("/task/taskStatus")
            .withString("extra_task_id", data.taskId)
        val request = NavCard(postcard, -1)

        if (navigator.isMainThread) {
            navigator.setValue(request)
        } else {
            navigator.postValue(request)
        }
    }

    // 前往订单评价页
    fun openOrderAppraise(data: OrderInfo) {
        val navigator = router
        val postcard = ARouter.getInstance()
            .build("/task/orderAppraise")
            .withString("extra_task_id", data.taskId)
        val request = NavCard(postcard, 16)

        if (navigator.isMainThread) {
            navigator.setValue(request)
        } else {
            navigator.postValue(request)
        }
    }

    // 加载更多订单
    override fun onLoadMore() {
        // loadOrders clears this flag once an appended page arrives or the call fails.
        loadingMore.set(true)
        loadOrders()
    }

    // 刷新订单数据
    override fun onRefresh() {
        // loadOrders clears this flag on both success and failure.
        refreshing.set(true)
        refresh()
    }
}
