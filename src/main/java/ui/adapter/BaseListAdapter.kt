/*
 * Wraps a list in a RecyclerView adapter that can put one optional header row before the data and
 * one optional footer row after it, leaving data-row layout and binding to the ItemBinder methods
 * a subclass supplies. Subclasses turn these rows on by overriding hasHeader and hasFooter. Row
 * count, view type and binding all read those two flags, so a header shifts every data row by one.
 * For example, with both flags on and three items, itemCount is 5: row 0 is the header, row 4 is
 * the footer, and rows 1 to 3 bind datas[0] to datas[2] with pos 0 to 2.
 */
package ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.BindingViewHolder

abstract class BaseListAdapter<T>(protected var datas: List<T>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ItemBinder<T> {

    companion object {
        /**
         * Distinct view type ids for header, footer and plain data rows; any other id a subclass
         * returns from getItemViewType goes to createViewHolder.
         */
        const val TYPE_HEADER = 0x10
        const val TYPE_FOOTER = 0x20
        const val TYPE_COMMON = 0x30
    }

    private var itemClickListener: ((View, RecyclerView.ViewHolder, Int) -> Unit)? = null
    private var itemLongClickListener: ((View, RecyclerView.ViewHolder, Int) -> Boolean)? = null

    /**
     * A header or footer whose factory returns null makes checkNotNull throw. Turning on hasHeader
     * or hasFooter therefore also needs createHeader or createFooter, or the ItemBinder default,
     * to return a binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = when (viewType) {
            TYPE_HEADER -> createHeader(parent)
            TYPE_FOOTER -> createFooter(parent)
            else -> createViewHolder(viewType, parent)
        }
        checkNotNull(binding) { "viewType $viewType No ViewBinding set!" }
        return BindingViewHolder(binding).also {
            bindClickListeners(it, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BindingViewHolder, position)
    }

    open fun bindItem(holder: BindingViewHolder, position: Int) {
        when {
            position == 0 && hasHeader() -> onBindHeader(holder)

            position == itemCount - 1 && hasFooter() -> onBindFooter(holder)

            // Data positions are shifted by one while a header row is shown
            else -> bindViewHolder(holder,
                getItem(position),
                if (hasHeader()) position - 1 else position)
        }
    }

    open fun getItem(position: Int): T {
        val realPos = when (hasHeader()) {
            true -> position - 1
            false -> position
        }
        return datas[realPos]
    }

    /**
     * Listeners are attached once, when a holder is created, and only if a listener is already
     * set, so holders created before setOnItemClickListener get no click handling. The callback
     * receives the adapter position at click time, which still counts any header row.
     */
    private fun bindClickListeners(holder: RecyclerView.ViewHolder, position: Int) {
        if (hasClickListener(position)) {
            holder.itemView.setOnClickListener { p0: View ->
                this.itemClickListener?.invoke(
                    p0,
                    holder,
                    holder.adapterPosition
                )
            }
        }
        if (hasLongClickListener(position)) {
            // When no long-click listener is set, this yields false, so the event is not consumed.
            holder.itemView.setOnLongClickListener { p0: View ->
                this.itemLongClickListener?.invoke(p0, holder, holder.adapterPosition)
                    ?: false
            }
        }
    }

    open fun hasClickListener(position: Int): Boolean {
        return this.itemClickListener != null
    }

    open fun hasLongClickListener(position: Int): Boolean {
        return this.itemLongClickListener != null
    }

    fun setOnItemClickListener(onItemClickListener: (View, RecyclerView.ViewHolder, Int) -> Unit) {
        this.itemClickListener = onItemClickListener
    }

    fun setOnItemLongClickListener(onItemLongClickListener: (View, RecyclerView.ViewHolder, Int) -> Boolean) {
        this.itemLongClickListener = onItemLongClickListener
    }

    open fun updateDatas(datas: List<T>) {
        this.datas = datas
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = getDataCount() + getExtraCount()

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 && hasHeader() -> TYPE_HEADER
            position == itemCount - 1 && hasFooter() -> TYPE_FOOTER
            else -> TYPE_COMMON
        }
    }

    protected open fun hasHeader() = false
    protected open fun hasFooter() = false

    open fun getExtraCount(): Int = countHeaderFooter()

    private fun countHeaderFooter(): Int {
        var count = 0
        if (hasHeader()) {
            count++
        }
        if (hasFooter()) {
            count++
        }
        return count
    }

    open fun getDataCount(): Int = datas.size

    open fun onBindHeader(holder: BindingViewHolder) {}

    open fun onBindFooter(holder: BindingViewHolder) {}

    open fun createHeader(parent: ViewGroup): androidx.viewbinding.ViewBinding? {
        return defaultHeaderViewHolder(parent)
    }

    open fun createFooter(parent: ViewGroup): androidx.viewbinding.ViewBinding? {
        return defaultFooterViewHolder(parent)
    }
}
