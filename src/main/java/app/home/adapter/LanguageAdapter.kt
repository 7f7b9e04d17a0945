/*
 * Lists language choices as (label, Locale) pairs and shows a check mark on the entry that matches
 * the locale given at construction.
 */
package app.home.adapter

import android.view.View
import android.view.ViewGroup
import app.binding.ItemLanguageBinding
import app.device.util.toTag
import app.extensions.BindingViewHolder
import app.extensions.getInflater
import ui.adapter.BaseListAdapter
import java.util.Locale

class LanguageAdapter(
    datas: List<Pair<String, Locale>>,
    private val locale: Locale
) : BaseListAdapter<Pair<String, Locale>>(datas) {

    override fun createViewHolder(
        viewType: Int,
        parent: ViewGroup
    ): ItemLanguageBinding = ItemLanguageBinding.inflate(

        /* inflater =  */parent.getInflater(),
        /* parent =  */parent,
        /* attachToParent =  */false

    )

    override fun bindViewHolder(
        holder: BindingViewHolder,
        data: Pair<String, Locale>,
        position: Int
    ) {
        (holder.binding as ItemLanguageBinding).apply {
            nameView.text = data.first
            // Locales are compared by their toTag() values. GONE is set explicitly so that a
            // recycled row drops a stale check mark.
            checkView.visibility = if (data.second.toTag() ==
                locale.toTag())
                View.VISIBLE else
                View.GONE
        }
    }
}
