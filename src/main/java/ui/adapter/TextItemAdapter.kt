/*
 * Shows a list of strings as plain text rows, giving the last row its own background and hiding
 * its divider.
 */
package ui.adapter

import android.view.View
import android.view.ViewGroup
import app.extensions.BindingViewHolder
import app.extensions.getInflater
import com.mellalia.common.R
import databinding.ItemTextBinding

class TextItemAdapter(datas: List<Any>) : BaseListAdapter<Any>(datas) {
    override fun createViewHolder(viewType: Int, parent: ViewGroup): ItemTextBinding {
        return ItemTextBinding.inflate(parent.getInflater(), parent, false)
    }

    override fun bindViewHolder(holder: BindingViewHolder, data: Any, pos: Int) {
        // Items must be Strings; any other type makes this cast throw.
        bindTextItem(holder, data as String, pos)
    }

    fun bindTextItem(holder: BindingViewHolder, data: String, pos: Int) {
        with(holder.binding as ItemTextBinding) {

            if (pos == datas.lastIndex) {
                (holder.binding as ItemTextBinding).container.setBackgroundResource(R.drawable.shape_dialog_bottom_corn)
            } else {
                (holder.binding as ItemTextBinding).container.setBackgroundResource(R.drawable.shape_item_rect)
            }
            if (pos == datas.lastIndex) {
                this.divider.visibility = View.GONE
            } else {
                this.divider.visibility = View.VISIBLE
            }
            // The container's tag carries the data index, not the adapter position, so it does not
            // count any header row.
            container.tag = pos
            this.text.text = data
        }
    }

}
