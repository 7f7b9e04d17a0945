package app.extensions

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * 从 RecyclerView ViewHolder 获取 Context。
 */
fun RecyclerView.ViewHolder.getViewHolderContext(): Context = itemView.context
