/*
 * Shows a list of strings as checkable rows, with at most one row marked as selected. The last row
 * gets a different background and no divider. The selection is compared against the data index,
 * and changing it through setSelectedPosition rebinds every row.
 */
package ui.adapter

import android.view.View
import android.view.ViewGroup
import app.extensions.BindingViewHolder
import app.extensions.getInflater
import com.mellalia.common.R
import databinding.ItemSelectableBinding

class SelectableTextAdapter(datas: List<Any>, private var selectedPosition: Int?) :
    BaseListAdapter<Any>(datas) {
    override fun createViewHolder(viewType: Int, parent: ViewGroup): ItemSelectableBinding {
        return ItemSelectableBinding.inflate(parent.getInflater(), parent, false)
    }

    override fun bindViewHolder(holder: BindingViewHolder, data: Any, pos: Int) {
        // Items must be Strings; any other type makes this cast throw.
        bindSelectableItem(holder, data as String, pos)
    }

    fun bindSelectableItem(holder: BindingViewHolder, data: String, pos: Int) {
        with(holder.binding as ItemSelectableBinding) {
            if (pos == datas.lastIndex) {
                (holder.binding as ItemSelectableBinding).checkItem.setBackgroundResource(R.drawable.shape_dialog_bottom_corn)
            } else {
                (holder.binding as ItemSelectableBinding).checkItem.setBackgroundResource(R.drawable.shape_item_rect)
            }
            if (pos == datas.lastIndex) {
                this.divider.visibility = View.GONE
            } else {
                this.divider.visibility = View.VISIBLE
            }
            this.text.text = data
            // A null selectedPosition leaves every row unchecked.
            this.checkItem.setChecked(selectedPosition != null && pos == selectedPosition)
            this.checkItem.setCheckImage(R.drawable.sel_gou)

        }
    }

    /**
     * Long presses are never wired for these rows, even when a long-click listener is set.
     */
    override fun hasLongClickListener(position: Int): Boolean {
        return false
    }


    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
