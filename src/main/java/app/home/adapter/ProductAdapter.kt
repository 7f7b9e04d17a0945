/*
 * Renders products as rows with an icon loaded from productIcon and the productName label, using
 * the shared product-info row layout.
 */
package app.home.adapter

import android.view.ViewGroup
import app.binding.ItemProductInfoBinding
import com.bumptech.glide.Glide
import com.mellalia.purihome.model.net.Product
import app.extensions.BindingViewHolder
import app.extensions.getInflater
import ui.adapter.BaseListAdapter

class ProductAdapter(datas: MutableList<Product>) : BaseListAdapter<Product>(datas) {

    override fun createViewHolder(viewType: Int, parent: ViewGroup): ItemProductInfoBinding {
        return ItemProductInfoBinding.inflate(parent.getInflater(), parent, false)
    }

    override fun bindViewHolder(holder: BindingViewHolder, data: Product, position: Int) {
        val binding = holder.binding as ItemProductInfoBinding
        // Glide.with(view) ties the image request to the lifecycle of the Fragment or Activity
        // that holds the row.
        Glide.with(binding.root).load(data.productIcon)
            .into(binding.ivProduct)
        binding.tvName.text = data.productName
    }
}
