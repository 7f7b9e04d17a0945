/*
 * Renders a log grouped into dated rows, each with day, month and weekday labels above a nested
 * LogAdapter2 list of that entry's records. Clicks in the nested list, whether on an item or on a
 * scene, go to the one callback set through setOnSceneClickListener, which receives a scene id.
 */
package app.home.adapter

import android.view.ViewGroup
import app.binding.ItemLogTitleBinding
import com.mellalia.purihome.model.net.Log
import app.extensions.BindingViewHolder
import app.extensions.dpToPx
import app.extensions.getInflater
import app.extensions.getViewHolderContext
import ui.adapter.BaseListAdapter
import java.text.SimpleDateFormat
import java.util.Date

class LogAdapter(datas: MutableList<Log>) : BaseListAdapter<Log>(datas) {

    private var listener: ((String?) -> Unit)? = null

    override fun bindViewHolder(holder: BindingViewHolder, data: Log, position: Int) {
        val binding = holder.binding as ItemLogTitleBinding
        (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).run {
            // Only the last row gets a 10dp bottom margin; the others are reset to 0 because
            // recycled views keep their earlier params.
            bottomMargin = if (position == itemCount - 1) {
                holder.getViewHolderContext().dpToPx(10f)
            } else {
                0
            }
            holder.itemView.layoutParams = this
        }
        // time is in seconds; multiplying by the Long 1000L gives the milliseconds Date expects
        // without Int overflow.
        val date = Date(data.time * 1000L)
        val sdfDay = SimpleDateFormat("dd")
        val sdfOrderWeek = SimpleDateFormat("MMMM")
        val sdfWeek = SimpleDateFormat("EE")
        binding.dayText.text = sdfDay.format(date)
        binding.monthText.text = sdfOrderWeek.format(date)
        binding.weekText.text = sdfWeek.format(date)
        binding.logList.run {
            isNestedScrollingEnabled = false
            // A new inner adapter is built on every bind. setSceneClickListener receives the
            // callback as it stands at bind time, so the callback must be set before rows bind.
            adapter = LogAdapter2(data.log.toMutableList()).also {
                it.setOnItemClickListener { view, item, position ->
                    listener?.invoke(data.log[position].sceneId)
                }
                it.setSceneClickListener(listener)
            }
        }
    }

    override fun createViewHolder(viewType: Int, parent: ViewGroup): ItemLogTitleBinding {
        return ItemLogTitleBinding.inflate(parent.getInflater(), parent, false)
    }

    fun setOnSceneClickListener(listener: (String?) -> Unit) {
        this.listener = listener
    }
}
