/*
 * Renders a tracking timeline of status entries with their times. The first entry, and any entry
 * flagged empty, are colored differently from the rest. Phone numbers found in a status become
 * tappable spans that send the matched text to the callback set by setOnPhoneClickListener. Each
 * row also sets its timeline marker, padding and type by position, and the first row gets a larger
 * start marker and a top margin.
 */
package app.home.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.ItemExpressRecordBinding
import com.mellalia.common.widgets.LinkStyleSpan
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.TimePoint
import app.extensions.BindingViewHolder
import app.extensions.dpToPxRounded
import app.extensions.getInflater
import ui.adapter.BaseListAdapter
import java.util.regex.Pattern

class TimePointAdapter(datas: MutableList<TimePoint>) : BaseListAdapter<TimePoint>(datas) {

    private var listener: ((String) -> Unit)? = null

    override fun bindViewHolder(holder: BindingViewHolder, data: TimePoint, position: Int) {
        val binding = holder.binding as ItemExpressRecordBinding
        holder.itemView.context.apply {
            binding.tvStatus.text = data.status
            binding.tvDate.text = data.time
            // Order matters: an empty entry gets color_f04343 even at position 0, since when takes
            // the first true branch.
            when {
                data.empty -> {
                    binding.tvDate.setTextColor(ContextCompat.getColor(this, R.color.color_f04343))
                    binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_f04343))
                }
                position == 0 -> {
                    binding.tvDate.setTextColor(ContextCompat.getColor(this, R.color.color_666666))
                    binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                }
                else -> {
                    binding.tvDate.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
                    binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
                }
            }
            // Make phone numbers in the status text clickable
            data.status?.let { status ->
                var ss: SpannableString? = null
                // Matches 7 to 14 digits with an optional prefix: 3 or 4 digits in parentheses, 3
                // or 4 digits and a hyphen, or one whitespace character. For example, "call
                // 010-12345678" yields "010-12345678", and "tel 12345678901" yields " 12345678901"
                // with its leading space.
                val matcher = Pattern.compile("(\\(\\d{3,4}\\)|\\d{3,4}-|\\s)?\\d{7,14}").matcher(status)
                while (matcher.find()) {
                    if (ss == null) {
                        // The spannable copy is made only on the first match, so a status without
                        // numbers keeps the plain text set above.
                        ss = SpannableString(status)
                    }
                    matcher.group().let { phone ->
                        object : LinkStyleSpan() {
                            override fun onClick(widget: View) {
                                // Each span captures its own matched text, so a tap reports that
                                // number; the listener is read at tap time.
                                listener?.invoke(phone)
                            }
                        }.apply {
                            setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_308CDA))
                        }.apply {
                            // The span covers the position of this match in the status.
                            ss.setSpan(this, matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
                ss?.let {
                    binding.tvStatus.highlightColor = Color.TRANSPARENT
                    // LinkMovementMethod lets taps on clickable spans reach their onClick, and the
                    // transparent highlight keeps the tapped span from being shaded.
                    binding.tvStatus.movementMethod = LinkMovementMethod.getInstance()
                    binding.tvStatus.text = it
                }
            }
            val mp18 = dpToPxRounded(18f).toInt()
            val mp8 = dpToPxRounded(8f).toInt()
            val pp5 = dpToPxRounded(5f).toInt()
            val pp4 = dpToPxRounded(4f).toInt()
            // Recycled rows keep their earlier params, so each branch sets the top margin, the
            // marker, its size and the padding in full.
            if (position == 0) {
                (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).run {
                    topMargin = mp18
                    holder.itemView.layoutParams = this
                }
                with(binding.timeLine) {
                    setMarker(ContextCompat.getDrawable(this@apply, R.drawable.timeline_start))
                    markerSize = mp18
                    setPadding(0, 0, 0, 0)
                }
            } else {
                with(binding.timeLine) {
                    setMarker(ContextCompat.getDrawable(this@apply, R.drawable.timeline_point))
                    markerSize = mp8
                    setPadding(pp5, pp4, pp5, 0)
                }
                (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).run {
                    topMargin = 0
                    holder.itemView.layoutParams = this
                }
            }
            // lastIndex is tested first, so in a single-entry list the only row gets type 2, not
            // 1.
            when (position) {
                datas.lastIndex -> {
                    binding.timeLine.type = 2
                }
                0 -> {
                    binding.timeLine.type = 1
                }
                else -> {
                    binding.timeLine.type = 0
                }
            }
        }
    }

    override fun createViewHolder(viewType: Int, parent: ViewGroup): ItemExpressRecordBinding {
        return ItemExpressRecordBinding.inflate(parent.getInflater(), parent, false)
    }

    fun setOnPhoneClickListener(listener: (String) -> Unit) {
        this.listener = listener
    }
}
