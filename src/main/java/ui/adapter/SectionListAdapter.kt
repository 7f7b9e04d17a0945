/*
 * Splits list rows into section headings and data rows: an item whose SectionData has no data
 * counts as a heading. Each kind of row gets its binding from its own abstract factory. The view
 * type chosen in getItemViewType is what routes createViewHolder to createSectionViewHolder or
 * createDataViewHolder.
 */
package ui.adapter

import android.view.ViewGroup
import com.mellalia.common.bean.SectionData

abstract class SectionListAdapter<T>(datas: List<T>) : BaseListAdapter<T>(datas) {

    companion object {
        const val TYPE_SECTION = 1
        const val TYPE_DATA = 2
    }

    // An item without data marks the start of a section
    open fun isSectionHeader(position: Int): Boolean {
        var bflag = false
        // Every item must be a SectionData, or this cast throws ClassCastException.
        val item = getItem(position) as SectionData
        if (item.data == null) {
            bflag = true
        }
        return bflag
    }

    override fun getItemViewType(position: Int): Int {
        var index = TYPE_DATA
        if (isSectionHeader(position)) {
            index = TYPE_SECTION
        }
        return index
    }

    override fun createViewHolder(viewType: Int, parent: ViewGroup): androidx.viewbinding.ViewBinding {
        var binding: androidx.viewbinding.ViewBinding
        if (viewType == TYPE_SECTION) {
            binding = this.createSectionViewHolder(viewType, parent)
        } else {
            binding = this.createDataViewHolder(viewType, parent)
        }
        return binding
    }

    abstract fun createSectionViewHolder(viewType: Int, parent: ViewGroup): androidx.viewbinding.ViewBinding
    abstract fun createDataViewHolder(viewType: Int, parent: ViewGroup): androidx.viewbinding.ViewBinding
}
