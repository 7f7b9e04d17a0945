/*
 * Base for single-choice lists: it inflates one row layout for every item, sets edge margins, lets
 * a subclass fill the row through bindContent and reports clicks to a listener. Subclasses read
 * the selected position while binding. A click alone only calls the listener, so the selection
 * changes only through setSelectedIndex.
 */
package app.region

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.dpToPxRounded
import app.listener.OnItemClickListener
import com.mellalia.purihome.R

/**
 * 单选适配器基类
 */

abstract class BaseSelectAdapter<T : Any>(private val datas: List<T>) :
    RecyclerView.Adapter<ItemViewHolder>() {
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * -1 means no row is selected.
     */
    private var selectedIndex = -1

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    /**
     * Rebinds all rows so subclasses redraw the checked state, but only when the index actually
     * changes.
     */
    fun setSelectedIndex(index: Int) {
        if (selectedIndex != index) {
            selectedIndex = index
            notifyDataSetChanged()
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_area,
                parent,
                false
            )
        )
    }

    open fun bindItem(holder: ItemViewHolder, position: Int) {
        val data = datas[position]
        val context = holder.itemView.context
        // The cast assumes rows get margin layout params from the RecyclerView.
        val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        val marginTop = context.dpToPxRounded(10f)
        // Both margins are reset on each bind because rows are recycled. With three items, row 0
        // gets a 10dp top margin, row 2 gets a 10dp bottom margin and row 1 gets none. A single
        // item gets only the top margin.
        if (position == 0) {
            layoutParams.topMargin = marginTop
            layoutParams.bottomMargin = 0
        } else if (position == datas.size - 1) {
            layoutParams.topMargin = 0
            layoutParams.bottomMargin = marginTop
        } else {
            layoutParams.topMargin = 0
            layoutParams.bottomMargin = 0
        }
        bindContent(holder, position, data)
        // The listener captures this bind's position and data.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(
                holder.itemView,
                position,
                data
            )
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        bindItem(holder, position)
    }

    abstract fun bindContent(holder: ItemViewHolder, position: Int, data: T)
    override fun getItemCount(): Int {
        return datas.size
    }
}
