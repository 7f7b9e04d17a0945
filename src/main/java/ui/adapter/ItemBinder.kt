/*
 * Declares the hooks BaseListAdapter calls to inflate and fill rows; header and footer bindings
 * default to null, so only the data-row hooks must be supplied.
 */
package ui.adapter

import android.view.ViewGroup
import app.extensions.BindingViewHolder

interface ItemBinder<T> {
    fun createViewHolder(type: Int, parent: ViewGroup): androidx.viewbinding.ViewBinding
    fun bindViewHolder(holder: BindingViewHolder, data: T, pos: Int)
    fun defaultHeaderViewHolder(parent: ViewGroup): androidx.viewbinding.ViewBinding? = null
    fun defaultFooterViewHolder(parent: ViewGroup): androidx.viewbinding.ViewBinding? = null
}
