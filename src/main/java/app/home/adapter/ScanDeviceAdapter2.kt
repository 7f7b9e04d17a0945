/*
 * Shows each scan result as a row with the product icon from data.product, loaded by Glide, and
 * data.showName as the label.
 */
package app.home.adapter

import android.view.ViewGroup
import app.binding.ItemProductInfoBinding as ItemScanDeviceBinding
import app.extensions.BindingViewHolder
import app.extensions.getInflater
import com.bumptech.glide.Glide
import com.mellalia.purihome.model.net.ScanDevice
import ui.adapter.BaseListAdapter

/**
 * 添加设备，扫描结果列表
 */
class ScanDeviceAdapter2(
    data: MutableList<ScanDevice>
) : BaseListAdapter<ScanDevice>(data) {

    override fun createViewHolder(
        viewType: Int,
        parent: ViewGroup
    ): ItemScanDeviceBinding = ItemScanDeviceBinding.inflate(parent.getInflater(), parent, false)

    override fun bindViewHolder(
        holder: BindingViewHolder,
        data: ScanDevice,
        position: Int
    ) {
        holder.run {
            itemView.context.run context@{
                val product = data.product
                (binding as ItemScanDeviceBinding).run {
                    // this@context is the item view's Context, so the image request is tied to
                    // that context rather than to the binding.
                    Glide.with(this@context)
                        .load(product.productIcon)
                        .into(ivProduct)
                    tvName.text = data.showName
                }
            }
        }
    }
}
