package app.home.adapter

import com.mellalia.purihome.model.net.OrderInfo

/**
 * Row actions of the order list.
 */
interface OrderItemListener {
    fun onCancelOrder(order: OrderInfo, indexInList: Int)
    fun onConfirmReceipt(order: OrderInfo, indexInList: Int)
    fun onDeleteOrder(order: OrderInfo, indexInList: Int)
}
