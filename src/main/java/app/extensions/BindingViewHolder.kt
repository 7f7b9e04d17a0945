package app.extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * RecyclerView ViewHolder 的统一包装类。
 *
 * 持有一个 binding，以其根 View 作为列表项视图。
 *
 * @param binding 关联的 binding 实例，作为根 View 的 ViewHolder
 */
class BindingViewHolder(val binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root)
