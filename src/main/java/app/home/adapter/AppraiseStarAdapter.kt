/*
 * Binds AppraiseStar items as checkbox tiles placed two per row. Each check change is stored in
 * the item and passed with its position to an optional callback set by setCheckChangeListener.
 * Margins are chosen from the position, so the tiles are spaced without extra decorations.
 */
package app.home.adapter

import android.view.ViewGroup
import app.binding.AppraiseTipBinding
import app.extensions.BindingViewHolder
import app.extensions.dpToPxRounded
import app.extensions.getInflater
import com.mellalia.purihome.model.net.AppraiseStar
import ui.adapter.BaseListAdapter

class AppraiseStarAdapter(datas: MutableList<AppraiseStar>) :
    BaseListAdapter<AppraiseStar>(datas) {

    private var checkChangeListener: ((Boolean, Int) -> Unit)? = null

    override fun createViewHolder(viewType: Int, parent: ViewGroup): AppraiseTipBinding {
        return AppraiseTipBinding.inflate(parent.getInflater(), parent, false)
    }

    override fun bindViewHolder(holder: BindingViewHolder, item: AppraiseStar, position: Int) {
        bindItem(holder, item, position)
    }

    private fun bindItem(holder: BindingViewHolder, data: AppraiseStar, position: Int) {
        val binding = (holder.binding as AppraiseTipBinding)
        val context = holder.itemView.context

        // Detaching the old listener first keeps the isChecked assignment below from firing the
        // previous item's listener on a recycled checkbox.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = data.check
        binding.checkBox.text = data.name
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            data.check = isChecked
            checkChangeListener?.invoke(isChecked, position)
        }

        val margin = context.dpToPxRounded(10.0f)
        holder.itemView.apply {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            // position / 2 is the row. With 5 items, lastIndex 4 is row 2, so only position 4
            // drops its bottom margin; with 4 items, positions 2 and 3 do. Even positions form the
            // left column and get a right margin, odd ones a left margin.
            params.bottomMargin = if ((position / 2) == (datas.lastIndex / 2)) 0 else margin
            params.rightMargin = if ((position % 2) == 0) margin else 0
            params.leftMargin = if ((position % 2) == 0) 0 else margin
            layoutParams = params
        }
    }

    fun setCheckChangeListener(listener: (Boolean, Int) -> Unit) {
        checkChangeListener = listener
    }
}
