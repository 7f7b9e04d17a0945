/*
 * Binds Product items into inflated rows of the aliased ItemProductInfoBinding. Each row loads the
 * product icon with Glide and shows the product name. Items are held as Any and cast to Product in
 * bindViewHolder, so any other item type throws ClassCastException only when its row is bound.
 */
package app.home.adapter

import android.view.ViewGroup
import app.binding.ItemProductInfoBinding as ItemScanDeviceBinding
import app.extensions.BindingViewHolder
import app.extensions.getInflater
import com.bumptech.glide.Glide
import com.mellalia.purihome.model.net.Product
import ui.adapter.BaseListAdapter

class ProductAdapter2(datas: List<Any>) : BaseListAdapter<Any>(datas) {

    override fun createViewHolder(
            viewType: Int,
            parent: ViewGroup
    ): ItemScanDeviceBinding {
        return ItemScanDeviceBinding.inflate(parent.getInflater(), parent, false)
    }

    /**
     * Glide loads the image asynchronously into ivProduct. The name is set directly.
     */
    fun bindProduct(holder: BindingViewHolder, data: Product, position: Int) {
        Glide.with(holder.itemView.context)
                .load(data.productIcon)
                .into((holder.binding as ItemScanDeviceBinding).ivProduct)
        (holder.binding as ItemScanDeviceBinding).tvName.setText(data.productName)
    }

    override fun bindViewHolder(
            holder: BindingViewHolder,
            data: Any,
            position: Int
    ) {
        bindProduct(holder, data as Product, position)
    }
}
