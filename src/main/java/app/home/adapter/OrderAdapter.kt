/*
 * Shows the user's orders as RecyclerView rows and runs a live payment countdown on rows that are
 * awaiting payment. bindOrder fills each row from an OrderInfo and then picks the status label,
 * the two action buttons and their handlers by order status. Some actions go to the OrderViewModel
 * and the rest go to the OrderItemListener set through setListener. Countdown timers are kept in
 * one shared map keyed by the row's remaining-time TextView. Each timer is cancelled when the data
 * is replaced or when its row is recycled.
 */
package app.home.adapter

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.SpannableBinding
import app.extensions.BindingViewHolder
import app.extensions.dpToPxRounded
import app.extensions.getInflater
import app.order.OrderViewModel
import com.mellalia.common.bean.EventMessage
import com.mellalia.purihome.R
import app.binding.ItemOrderBinding
import com.mellalia.purihome.model.net.OrderInfo
import com.mellalia.purihome.model.net.OrderStatus
import com.mellalia.purihome.widgets.OrderConsumableView
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus
import ui.adapter.BaseListAdapter

class OrderAdapter(data: MutableList<OrderInfo>, private val viewModel: OrderViewModel) : BaseListAdapter<OrderInfo>(
    data
) {

    /**
     * Holds at most one timer per row view, keyed by the hashCode of that row's tvRemain, so
     * binding a reused row with a new countdown replaces its earlier timer.
     */
    private val timers = SparseArray<CountDownTimer>()
    private var listener: OrderItemListener? = null

    override fun updateDatas(datas: List<OrderInfo>) {
        // Stops every running countdown before the rows are rebound to new data, so no timer keeps
        // writing into a row that now shows a different order.
        cancelTimers()
        super.updateDatas(datas)
    }

    fun cancelTimers() {
        for (i in 0 until timers.size()) {
            // Entries are cancelled but stay in the map, so a later cancel on the same key is
            // harmless.
            timers[timers.keyAt(i)]?.cancel()
        }
    }
    override fun createViewHolder(viewType: Int, parent: ViewGroup): ItemOrderBinding{
        return ItemOrderBinding.inflate(parent.getInflater(),parent,false)
    }

    override fun bindViewHolder(
        holder: BindingViewHolder,
        item: OrderInfo,
        position: Int
    ) {
        bindOrder(holder,item,position)
    }

    fun bindOrder(holder: BindingViewHolder,data: OrderInfo, i: Int){
        val binding = holder.binding as ItemOrderBinding
        val context = holder.itemView.context
        // The pattern uses the device's default locale and time zone, and createTime is in
        // seconds, so it is multiplied by 1000 to get the milliseconds that Date expects.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        binding.tvDate.text = context.getString(R.string.order_date,sdf.format(Date(data.createTime * 1000L)))

        var listenerFun1: ((View) -> Unit)? = null
        var listenerFun2: ((View) -> Unit)? = null

        // The colour is reset to grey on every bind because the pending-payment branch turns it
        // red, and a reused row would otherwise stay red.
        binding.tvRemain.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
        if (!TextUtils.isEmpty(data.orderCode)) {
            binding.tvRemain.text = context.getString(R.string.order_number_format,data.orderCode)
        } else {
            binding.tvRemain.text = ""
        }

        binding.tvCount.text = context.getString(R.string.total_count,data.totalCount)

        SpannableBinding.setHighlightText(binding.tvConst,
            context.getString(R.string.fmt_cost,data.orderCost),
            context.getString(R.string.money_unit), 12, null
        )

        binding.tvPostage.text = context.getString(R.string.postage_fmt,data.postage)

        // Reused rows still hold the consumable views of their last order, so they are cleared
        // before this order's items are added.
        binding.llConsumable.removeAllViews()
        val consumables = data.consumables
        if (consumables != null) {
            for (j in consumables.indices) {
                val consumableView = OrderConsumableView(context)
                val consumable = consumables[j]
                consumableView.setConsumableInfo(consumable)
                binding.llConsumable.addView(consumableView)
                // A transparent 18dp divider goes after each item except the last, so three
                // consumables get two dividers.
                if (j < consumables.size - 1) {
                    consumableView.addDivider(
                        R.color.color_transparent, context.dpToPxRounded(
                            18f
                        )
                    )
                }
            }
        }

        // All action views are made visible first, and the status branches below then hide what
        // does not apply. A status that matches no branch leaves both buttons visible with
        // whatever labels the reused view last had.
        binding.tvAction1.visibility = View.VISIBLE
        binding.tvAction2.visibility = View.VISIBLE
        binding.llAction.visibility = View.VISIBLE

        if (data.status == OrderStatus.Received.value) {
            binding.tvStatus.text = context.getString(OrderStatus.Received.title)
            binding.tvAction1.text = context.getString(R.string.delete_order)

            // The handlers capture the adapter position i from bind time.
            listenerFun1 = { listener?.onDeleteOrder(data, i) }

            // 有任务且未评价时显示评价按钮
            if (!TextUtils.isEmpty(data.taskId) && data.appraised == 0) {
                binding.tvAction2.text = context.getString(R.string.to_appraise)
                listenerFun2 = { viewModel.openOrderAppraise(data) }
            } else {
                binding.tvAction2.visibility = View.GONE
            }
        } else if (data.status == OrderStatus.BeDelivered.value) {
            binding.tvStatus.text = context.getString(OrderStatus.BeDelivered.title)
            binding.llAction.visibility = View.GONE
        } else if (data.status == OrderStatus.BeReceived.value) {
            binding.tvStatus.text = context.getString(OrderStatus.BeReceived.title)
            if (!TextUtils.isEmpty(data.taskId)) {
                binding.tvAction1.text = context.getString(R.string.view_dispatch)
                binding.tvAction2.visibility = View.GONE

                // 有任务时查看派送
                listenerFun1 = { viewModel.openTaskStatus(data) }
            } else if (data.express != null) {
                binding.tvAction1.text = context.getString(R.string.view_logistics)
                binding.tvAction2.text = context.getString(R.string.confirm_receipt)

                listenerFun1 = { viewModel.openExpress(data) }
                listenerFun2 = { listener?.onConfirmReceipt(data, i) }
            } else {
                binding.llAction.visibility = View.GONE
            }
        } else if (data.status == OrderStatus.Cancelled.value) {
            binding.tvStatus.text = context.getString(OrderStatus.Cancelled.title)
            binding.tvAction1.text = context.getString(R.string.delete_order)
            binding.tvAction2.visibility = View.GONE

            listenerFun1 = { listener?.onDeleteOrder(data, i) }
        } else if (data.status == OrderStatus.PendingPay.value) {
            binding.tvStatus.text = context.getString(OrderStatus.PendingPay.title)
            binding.tvAction1.text = context.getString(R.string.cancel_order)
            binding.tvAction2.text = context.getString(R.string.to_pay_)

            listenerFun1 = { listener?.onCancelOrder(data, i) }
            listenerFun2 = { viewModel.openOrderDetail(data) }

            binding.tvRemain.setTextColor(ContextCompat.getColor(context, R.color.color_f04343))

            // overtion is a deadline in seconds. If it is 90 seconds from now, remainTime is 90000
            // ms and the first tick shows 1 minute 30 seconds. A zero deadline or one already past
            // starts no timer.
            val remainTime = data.overtion * 1000L - System.currentTimeMillis()
            if (data.overtion > 0 && remainTime > 0) {
                // Any countdown still running on this row view from an earlier bind is stopped
                // before the new one is stored under the same key.
                timers[binding.tvRemain.hashCode()]?.cancel()
                // CountDownTimer delivers its first tick through a handler after start returns, so
                // onTick is called directly here to fill the text straight away.
                val timer = OrderCountdown(remainTime, context, binding).start().apply { onTick(remainTime) }
                timers.put(binding.tvRemain.hashCode(), timer)
            }
        }

        // A null handler passes null and clears any listener left from the row's earlier bind.
        binding.tvAction1.setOnClickListener(listenerFun1?.let { fun1 -> View.OnClickListener { fun1.invoke(it) } })
        binding.tvAction2.setOnClickListener(listenerFun2?.let { fun2 -> View.OnClickListener { fun2.invoke(it) } })

        binding.llFooter.run {
            // The footer shows only under the last row, and only when the list is not in its empty
            // state. Its text depends on whether more orders can be loaded.
            if (viewModel.emptyState.get() || i != itemCount - 1) {
                root.visibility = View.GONE
            } else {
                root.visibility = View.VISIBLE
                if (viewModel.hasMore.get()) {
                    tvMessage.text = context.getString(R.string.view_more_order)
                } else {
                    tvMessage.text = context.getString(R.string.no_more_order)
                }
            }
        }
    }

    /**
     * Runs the base recycle handling, then stops the countdown tied to this row's TextView so it
     * stops updating a detached or reused view.
     */
    fun releaseHolder(holder: BindingViewHolder) {
        super.onViewRecycled(holder)
        val binding = holder.binding
        if (binding is ItemOrderBinding) {
            timers[binding.tvRemain.hashCode()]?.cancel()
        }
    }

    fun setListener(listener: OrderItemListener) {
        this.listener = listener
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        releaseHolder(holder as BindingViewHolder)
    }

    /**
     * Rewrites the row's remaining-time text once per second from the binding it was given.
     */
    class OrderCountdown(millisInFuture: Long, private val context: Context, private val binding: ItemOrderBinding):
        CountDownTimer(millisInFuture, 1000){

        override fun onTick(millisUntilFinished: Long) {
            // The milliseconds left are floored to whole seconds and split into minutes and
            // seconds. For example, 125000 ms gives 2 minutes 5 seconds, and the minute part is
            // left out when it is 0.
            val jumpTime = millisUntilFinished / 1000
            val minute = jumpTime / 60
            val second = jumpTime % 60
            var s = context.getString(R.string.order_closed_after_prefix)
            if (minute > 0) {
                s += context.getString(R.string.minute,minute)
            }
            if (second >= 0) {
                s += context.getString(R.string.second,second)
            }
            s += context.getString(R.string.order_closed_after_suffix)
            binding.tvRemain.text = s
        }

        override fun onFinish() {
            // At expiry the text shows zero seconds, and then message 402 is posted on the default
            // EventBus.
            var s = context.getString(R.string.order_closed_after_prefix)
            s += context.getString(R.string.second,0)
            s += context.getString(R.string.order_closed_after_suffix)
            binding.tvRemain.text = s
            // 倒计时结束后发出订单关闭事件
            EventBus.getDefault().post(EventMessage<Any>(402))
        }
    }

}
