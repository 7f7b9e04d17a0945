/*
 * Binds a list of ThenInfo actions into rows with a type badge, a title and subtitle chosen by
 * action type, and a state line whose top and bottom segments join neighbouring rows. A delay
 * action whose result is not true shows an animated sweep and starts a CountDownTimer for its
 * duration. When that timer finishes, it calls the listener set through setListener. Timers are
 * stored under the hashCode of the row's sweep view, so binding, recycling and cancelAllTimers all
 * reach the same timer for a given view.
 */
package app.home.adapter

import android.os.CountDownTimer
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.ItemDialogManualBinding
import app.extensions.BindingViewHolder
import app.extensions.getInflater
import app.extensions.scaleIntToPx
import com.bumptech.glide.Glide
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.ThenInfo
import ui.adapter.BaseListAdapter

/**
 * 执行操作列表 Adapter
 */
class ActionAdapter(datas: List<ThenInfo>) : BaseListAdapter<ThenInfo>(datas) {

    /**
     * Running delay timers, keyed by each row's sweepView hashCode(); a put() on the same key
     * replaces the previous timer.
     */
    private val countDownTimers = SparseArray<CountDownTimer>()

    /**
     * Cancels every stored timer so that no later onFinish reaches the listener; the entries
     * themselves stay in the array.
     */
    fun cancelAllTimers() {
        for (index in 0 until countDownTimers.size()) {
            countDownTimers[countDownTimers.keyAt(index)]?.cancel()
        }
    }

    override fun createViewHolder(viewType: Int, parent: ViewGroup): ItemDialogManualBinding {
        return ItemDialogManualBinding.inflate(parent.getInflater(), parent, false)
    }

    override fun bindViewHolder(holder: BindingViewHolder, data: ThenInfo, position: Int) {

        val context = holder.itemView.context
        val v = context.scaleIntToPx(38)
        val t = data.type
        var title: String? = data.name
        var name: String? = null

        (holder.binding as ItemDialogManualBinding).run {

            // 台标
            ViewFactory.getTypeColor(context, t)?.let {
                ivType.background = it.makeBackground(v / 2.0f)
            }
            // A product icon URL, when present, takes priority over the per-type default drawable.
            if (data.productIcon.isNullOrEmpty()) {
                ViewFactory.getTypeIcon(t)?.let {
                    ivType.setImageResource(it)
                }
            } else {
                Glide.with(root).load(data.productIcon).into(ivType)
            }

            // 删除图标
            val d = data.deleted
            ivDelete.visibility = if (d) View.VISIBLE else View.GONE
            // Both branches assign the margin because rows are recycled: a deleted row moves the
            // badge 2 scaled units from the top and the end, and any other row resets the margin
            // to 0.
            val padding = if (d)  context.scaleIntToPx(2) else 0
            ivType.layoutParams = (ivType.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = padding
                marginEnd = padding
            }

            // Types not listed here keep title = data.name and a null subtitle. For a scene with
            // operation = 3, the subtitle is the name, then " | ", then the quantity string for 3
            // formatted with 3.
            when (t) {
                "device" -> {
                    name = data.deviceName + " | " + data.groupName
                }
                "push" -> {
                    name = data.groupName
                }
                "delay" -> {
                    name = data.name
                    title = context.getString(R.string.delay)
                }
                "scene" -> {
                    title = data.sceneName
                    name = data.name + " | " + context.resources.getQuantityString(
                        R.plurals.operations_fmt,
                        data.operation, data.operation
                    )
                }
            }

            tvTitle.text = title
            tvSubtitle.text = name

            val cornerRadius = context.scaleIntToPx(1).toFloat()
            val color = ContextCompat.getColor(context, R.color.color_F5F5F5)
            // cornerRadii holds x,y pairs for top-left, top-right, bottom-right and bottom-left.
            // So the top segment is rounded only at its bottom end, and the bottom segment only at
            // its top end.
            stateLine.ivTop.background = color.makeBackground(
                radii = floatArrayOf(
                    0.0f,0.0f,
                    0.0f,0.0f,
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius
                )
            )
            stateLine.ivBottom.background = color.makeBackground(
                radii = floatArrayOf(
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius,
                    0.0f,0.0f,
                    0.0f,0.0f
                )
            )
            // The first row hides its top segment and the last row hides its bottom one, so the
            // line ends at the list edges; INVISIBLE keeps the space they take.
            stateLine.ivTop.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
            stateLine.ivBottom.visibility = if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE

            // Any result other than true, including null, shows the countdown.
            if (t == "delay" && data.result != true) {
                // 倒计时
                stateLine.ivState.visibility = View.GONE
                stateLine.sweepView.visibility = View.VISIBLE
                stateLine.sweepView.startSweep()
                // Cancels any timer left from this view's previous binding before a new one
                // replaces it in the array.
                countDownTimers[stateLine.sweepView.hashCode()]?.cancel()
                // duration is taken as minutes: a duration of 2 gives 2 × 60 × 1000 = 120000 ms.
                val millis = data.duration * 60 * 1000L
                    ActionTimer(millis, this@ActionAdapter)
                    .start().apply {
                        onTick(millis)
                        countDownTimers.put(stateLine.sweepView.hashCode(), this)
                    }
            } else {
                // 结果图标
                stateLine.sweepView.stopSweep()
                stateLine.ivState.visibility = View.VISIBLE
                stateLine.sweepView.visibility = View.GONE
                stateLine.ivState.setImageResource(
                    when (data.result) {
                    true -> R.drawable.smart_succeed
                    false -> R.drawable.smart_fail
                    else -> R.drawable.smart_wating
                })
            }
        }
    }

    /**
     * Ticks once a second but does nothing on each tick; only the finish matters, and it invokes
     * the adapter's listener.
     */
    private class ActionTimer(
        millis: Long,
        val adapter: ActionAdapter
    ) : CountDownTimer(millis, 1000L) {
        override fun onTick(millisUntilFinished: Long) = Unit
        override fun onFinish() {
            adapter.listener?.invoke()
        }
    }

    private var listener: (() -> Unit)? = null


    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }


    /**
     * Stops the timer of a row that is leaving the screen, so its onFinish does not fire for a
     * view that will be rebound to other data.
     */
    override fun onViewRecycled(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        val binding = (holder as BindingViewHolder).binding
        if (binding is ItemDialogManualBinding) {

            binding.stateLine.sweepView.run {
                countDownTimers[hashCode()]?.cancel()
            }

        }
    }
}
