/*
 * Binds Consumable items into rows showing the first picture loaded with Glide, the type, a
 * highlighted price with its money unit, a set quantity, the product count and the list of suit
 * models. Views that depend on optional data are reset before each bind, so recycled rows do not
 * carry over the previous item's picture or model text.
 */
package app.home.adapter

import android.view.View
import android.view.ViewGroup
import app.binding.ConsumableInfoItemBinding
import app.extensions.BindingViewHolder
import app.extensions.getInflater
import app.binding2.SpannableBinding
import com.bumptech.glide.Glide
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.Consumable
import ui.adapter.BaseListAdapter

class ConsumableAdapter(datas: MutableList<Consumable>) :
    BaseListAdapter<Consumable>(datas) {

    override fun createViewHolder(viewType: Int, parent: ViewGroup): ConsumableInfoItemBinding {
        return ConsumableInfoItemBinding.inflate(parent.getInflater(), parent, false)
    }

    override fun bindViewHolder(holder: BindingViewHolder, item: Consumable, position: Int) {
        bindItem(holder, item, position)
    }

    private fun bindItem(holder: BindingViewHolder, data: Consumable, position: Int) {
        val binding = (holder.binding as ConsumableInfoItemBinding)
        val context = holder.itemView.context

        // Only the first picture is shown. A null or empty list leaves the image view empty.
        Glide.with(binding.root).clear(binding.ivConsumable)
        data.picturesUrl?.run {
            if (isNotEmpty()) {
                val first = get(0)
                // Relative picture paths are resolved against the service host
                val url = if (!first.startsWith("http") && !first.startsWith("https")) "https://service.example/$first" else first
                Glide.with(binding.root).load(url).into(binding.ivConsumable)
            }
        }

        binding.tvType.text = data.type
        SpannableBinding.setHighlightText(binding.tvPrice, context.getString(R.string.fmt_cost_float, data.price), context.getString(R.string.money_unit), 12, null)

        // Quantities of 1 or less, including 0, hide the label; a quantity of 3 shows the suit_set
        // text formatted with 3.
        if (data.quantity > 1){
            binding.tvQuantity.visibility = View.VISIBLE
            binding.tvQuantity.text = context.getString(R.string.suit_set, data.quantity)
        }else {
            binding.tvQuantity.visibility = View.GONE
        }
        binding.tvCount.text = context.getString(R.string.fmt_count, data.productCount)

        // A null or empty list leaves the model text empty.
        binding.tvSuitModel.text = ""
        data.suitModels?.run {
            if (isNotEmpty()) {
                // Each model is followed by a newline, so ["A", "B"] becomes "A\nB\n", with a
                // trailing newline, before it is formatted into suit_model.
                val sb = StringBuilder()
                forEach {
                    sb.append("$it\n")
                }
                binding.tvSuitModel.text = context.getString(R.string.suit_model, sb.toString())
            }
        }
    }
}
