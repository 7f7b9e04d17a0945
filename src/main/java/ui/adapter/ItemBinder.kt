package ui.adapter

import android.view.ViewGroup
import app.extensions.BindingViewHolder

interface ItemBinder {
    fun createViewHolder(type: Int, parent: ViewGroup): androidx.viewbinding.ViewBinding
    fun bindViewHolder(holder: BindingViewHolder, data: Any, pos: Int)
    /**
     * A subclass returning true from hasHeader or hasFooter must override these, or creation fails
     * the null check.
     */
    fun defaultHeaderViewHolder(parent: ViewGroup): androidx.viewbinding.ViewBinding? = null
    fun defaultFooterViewHolder(parent: ViewGroup): androidx.viewbinding.ViewBinding? = null
}
