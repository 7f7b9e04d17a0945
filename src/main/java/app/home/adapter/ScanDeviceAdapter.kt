/*
 * Shows scanned devices in the product-info row layout, using each device's product icon and
 * display name, and lists no more than the first three devices however many are held.
 */
package app.home.adapter

import android.view.ViewGroup
import app.binding.ItemProductInfoBinding
import com.bumptech.glide.Glide
import com.mellalia.purihome.model.net.ScanDevice
import app.extensions.BindingViewHolder
import app.extensions.getInflater
import ui.adapter.BaseListAdapter

class ScanDeviceAdapter(datas: MutableList<ScanDevice>) : BaseListAdapter<ScanDevice>(datas) {

    override fun updateDatas(datas: List<ScanDevice>) {
        // The list reference is swapped and every row is redrawn; no per-item change events are
        // sent.
        this.datas = datas
        notifyDataSetChanged()
    }

    override fun bindViewHolder(holder: BindingViewHolder, data: ScanDevice, position: Int) {
        val binding = holder.binding as ItemProductInfoBinding
        holder.itemView.context.let {
            Glide.with(it).load(data.product.productIcon)
                .into(binding.ivProduct)
        }
        binding.tvName.text = data.showName
    }

    override fun createViewHolder(viewType: Int, parent: ViewGroup): ItemProductInfoBinding {
        return ItemProductInfoBinding.inflate(parent.getInflater(), parent, false)
    }

    // At most three devices are shown
    override fun getItemCount(): Int {
        // Example: five devices give three rows, showing datas[0] to datas[2]; two devices give
        // two rows.
        return if (datas.size > 3) {
            3
        } else {
            datas.size
        }
    }
}
