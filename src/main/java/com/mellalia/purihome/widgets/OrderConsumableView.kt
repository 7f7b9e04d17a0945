/*
 * Renders one consumable's image, type, price, set size, count and compatible models into an item
 * layout stacked vertically, with optional divider strips appended below it. setConsumableInfo
 * fills the views from a Consumable and can be called again to refresh them.
 */
package com.mellalia.purihome.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.Consumable
import app.binding.ConsumableInfoItemBinding
import app.binding2.SpannableBinding

class OrderConsumableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): LinearLayout(context, attrs, defStyle) {

    private var binding: ConsumableInfoItemBinding

    init {
        orientation = VERTICAL
        binding = ConsumableInfoItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * color is a color resource id, not a color value, and padding becomes the divider's height in
     * pixels. Each call appends one more divider after the existing children.
     */
    fun addDivider(color: Int, padding: Int){
        val dividerView = View(context)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.height = padding
        dividerView.setBackgroundColor(ContextCompat.getColor(context, color))
        addView(dividerView, params)
    }

    fun setConsumableInfo(data: Consumable){
        val picturesUrl = data.picturesUrl
        if(!picturesUrl.isNullOrEmpty()){
            // Only the first picture is shown. When the list is null or empty, the image view
            // keeps whatever it showed before.
            val picUrl = picturesUrl.first()
            // Relative picture paths are resolved against the service host
            val apicUrl = if(picUrl.startsWith("http") || picUrl.startsWith("https")) picUrl else ("https://service.example/" + picUrl)
            Glide.with(binding.root).load(apicUrl).into(binding.ivConsumable)
        }

        binding.tvType.text = data.type
        SpannableBinding.setHighlightText(binding.tvPrice,
            context.getString(R.string.fmt_cost_float, data.price),
            context.getString(R.string.money_unit),
            12,
            null
        )

        // The set size shows only when more than one piece is included: quantity 2 shows the
        // suit_set text, while 1 or 0 hides it.
        if(data.quantity > 1){
            binding.tvQuantity.visibility = VISIBLE
            binding.tvQuantity.text = context.getString(R.string.suit_set, data.quantity)
        }
        else
            binding.tvQuantity.visibility = GONE

        binding.tvCount.text = context.getString(R.string.fmt_count, data.productCount)

        val suitModels = data.suitModels
        if(!suitModels.isNullOrEmpty()){
            // Every model is followed by a newline, so models A and B become A, newline, B,
            // newline. With no models, tvSuitModel is left unchanged.
            val sb = StringBuilder()
            suitModels.forEach {
                sb.append(it)
                sb.append("\n")
            }
            binding.tvSuitModel.text = context.getString(R.string.suit_model, sb.toString())
        }
    }

}
