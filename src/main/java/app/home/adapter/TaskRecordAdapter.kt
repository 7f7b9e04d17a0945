/*
 * Renders task records as a vertical timeline. Each row shows the status text and the deal time.
 * The first row gets darker text and a larger start marker, and the last row gets its own line
 * type. If the status text contains a phone-like number, that text becomes a link, and taps go to
 * the listener set by setListener. All styling depends on position, so it must be the row's index
 * in datas.
 */
package app.home.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.TaskRecordItemBinding
import app.extensions.BindingViewHolder
import app.extensions.dpToPxRounded
import app.extensions.getInflater
import app.location.AccountValidator
import com.mellalia.common.widgets.LinkStyleSpan
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.TaskRecord
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import ui.adapter.BaseListAdapter

class TaskRecordAdapter(datas: List<*>) : BaseListAdapter<Any>(datas as List<Any>) {
    private var listener: ((String) -> Unit)? = null
    override fun createViewHolder(viewType: Int, parent: ViewGroup): TaskRecordItemBinding {
        return TaskRecordItemBinding.inflate(parent.getInflater(), parent, false)
    }

    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    fun bindTaskRecord(holder: BindingViewHolder, data: TaskRecord, position: Int) {
        val binding = holder.binding as TaskRecordItemBinding
        val context = holder.itemView.context
        binding.tvStatus.text = data.statusDesc
        // dealTime is in seconds, so it is multiplied by 1000 to get the milliseconds Date
        // expects. It is formatted in the default time zone.
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        binding.tvDate.text = format.format(Date(data.dealTime * 1000L))
        // The first row gets darker colors than the rest. Both branches set colors so recycled
        // rows don't keep stale ones.
        if (position == 0) {
            binding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
            binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        } else {
            binding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
        }
        val statusDesc = data.statusDesc
        if (statusDesc != null) {
            // Make a phone number in the status text clickable
            val matchedNumber = AccountValidator.find(statusDesc, "(\\(\\d{3,4}\\)|\\d{3,4}-|\\s)?\\d{7,14}")
            if (matchedNumber != null) {
                val spanString = SpannableString(statusDesc)
                val linkSpan: LinkStyleSpan = object : LinkStyleSpan() {
                    override fun onClick(widget: View) {
                        val cb = listener
                        if (cb != null) {
                            cb(matchedNumber)
                        }
                    }
                }
                linkSpan.setTextColor(ContextCompat.getColor(context, R.color.color_308CDA))
                // indexOf links the first place the matched text appears. A result of -1 leaves
                // the text without a link, though the movement method is still installed.
                val phonePos = statusDesc.indexOf(matchedNumber)
                if (phonePos != -1) {
                    spanString.setSpan(linkSpan, phonePos, phonePos + matchedNumber.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                // The transparent highlight hides the press background. LinkMovementMethod is what
                // lets the span's onClick receive taps.
                binding.tvStatus.highlightColor = Color.TRANSPARENT
                binding.tvStatus.movementMethod = LinkMovementMethod.getInstance()
                binding.tvStatus.text = spanString
            }
        }
        // The first row uses an 18dp start marker with no padding. Other rows use an 8dp point
        // with 5dp side padding and 4dp top padding.
        if (position == 0) {
            binding.timeLine.setMarker(ContextCompat.getDrawable(context, R.drawable.timeline_start))
            binding.timeLine.setMarkerSize(context.dpToPxRounded(18f))
            binding.timeLine.setPadding(0, 0, 0, 0)
        } else {
            binding.timeLine.setMarker(ContextCompat.getDrawable(context, R.drawable.timeline_point))
            binding.timeLine.setMarkerSize(context.dpToPxRounded(8f))
            val startPadding = context.dpToPxRounded(5f)
            binding.timeLine.setPadding(startPadding, context.dpToPxRounded(4f), startPadding, 0)
        }
        // The last-index check comes first, so a single-row list gets line type 2, not 1.
        if (position == datas.lastIndex) {
            binding.timeLine.setLineType(2)
        } else if (position == 0) {
            binding.timeLine.setLineType(1)
        } else {
            binding.timeLine.setLineType(0)
        }
    }

    override fun bindViewHolder(holder: BindingViewHolder, data: Any, position: Int) {
        bindTaskRecord(holder, data as TaskRecord, position)
    }
}
