/*
 * Renders inverters as rows with a name, an icon loaded from a URL and the serial number from sn;
 * BaseListAdapter holds the list and these overrides inflate and fill each row.
 */
package app.home.adapter

import android.view.ViewGroup
import app.binding.ItemInverterBinding
import com.bumptech.glide.Glide
import com.mellalia.purihome.model.net.Inverter
import app.extensions.BindingViewHolder
import app.extensions.getInflater
import ui.adapter.BaseListAdapter

class InverterAdapter(datas: MutableList<Inverter>) : BaseListAdapter<Inverter>(datas) {

    override fun bindViewHolder(holder: BindingViewHolder, data: Inverter, position: Int) {
        val binding = holder.binding as ItemInverterBinding
        holder.itemView.context.let {
            binding.nameView.text = data.name
            // Glide loads iconUrl asynchronously into iconView, with the request scoped to the
            // row's context.
            Glide.with(it).load(data.iconUrl).into(binding.iconView)
            binding.serialView.text = data.sn
        }
    }

    override fun createViewHolder(viewType: Int, parent: ViewGroup): ItemInverterBinding {
        return ItemInverterBinding.inflate(parent.getInflater(), parent, false)
    }
}
