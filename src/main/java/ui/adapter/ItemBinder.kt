package ui.adapter

import android.view.ViewGroup
import app.extensions.BindingViewHolder

interface ItemBinder {
    fun createViewHolder(type: Int, parent: ViewGroup): x1.a_2
    fun bindViewHolder(holder: BindingViewHolder, data: Any, pos: Int)
    /**
     * A subclass returning true from hasHeader or hasFooter must override these, or creation fails
     * the null check.
     */
    fun defaultHeaderViewHolder(parent: ViewGroup): x1.a_2? = null
    fun defaultFooterViewHolder(parent: ViewGroup): x1.a_2? = null
}
