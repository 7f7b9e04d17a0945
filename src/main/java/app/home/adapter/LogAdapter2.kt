/*
 * Renders log entries as rows with a title, a coloured status text, a time and a connector line,
 * each with an expandable list of the actions recorded for it. The expanded flag lives on the
 * LogData item itself, so the arrow's state survives rebinding. renderThenInfos rebuilds the
 * nested action rows both on bind and on each toggle. Action rows that carry a scene id pass it to
 * the listener set by setSceneClickListener.
 */
package app.home.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.ItemLogContentBinding
import app.binding.ThenInfoItemBinding
import app.extensions.BindingViewHolder
import app.extensions.dpToPx
import app.extensions.getStringRes
import app.extensions.getInflater
import app.extensions.scaleIntToPx
import app.extensions.getViewHolderContext
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.LogData
import ui.adapter.BaseListAdapter

class LogAdapter2(
    data: MutableList<LogData>
) : BaseListAdapter<LogData>(data) {

    private var sceneClickListener: ((String?) -> Unit)? = null
    fun setSceneClickListener(v: ((String?) -> Unit)?) {
        sceneClickListener = v
    }

    /**
     * The text colours of the first inflated status view, kept as the fallback for when an entry's
     * colour string fails to parse.
     */
    private var defaultStatusColors: ColorStateList? = null

    override fun createViewHolder(
        viewType: Int,
        parent: ViewGroup
    ): ItemLogContentBinding = ItemLogContentBinding.inflate(parent.getInflater(), parent, false)
        .also { if (defaultStatusColors == null) defaultStatusColors = it.tvStatus.textColors }

    override fun bindViewHolder(
        holder: BindingViewHolder,
        data: LogData,
        position: Int
    ) {
        (holder.binding as ItemLogContentBinding).run {
            val context = holder.getViewHolderContext()
            val cornerRadius = context.scaleIntToPx(1).toFloat()

            // 标题
            tvName.text = data.title
            // 状态文字颜色
            try {
                // The colour is accepted with or without a leading '#', e.g. "FF0000" becomes
                // "#FF0000". An unparseable value falls back to the layout's default text colour.
                tvStatus.setTextColor(
                    if (data.color.startsWith("#"))
                        Color.parseColor(data.color)
                    else 
                        Color.parseColor("#${data.color}")
                )
            } catch (e: Exception) {
                defaultStatusColors?.let { tvStatus.setTextColor(it) }
            }
            // 状态文字
            tvStatus.text = data.content
            // 时间
            tvTime.text = data.time
            // Only rows that show the line get its rounded background; the last row hides the line
            // instead.
            if (position != datas.lastIndex) {
                ivLine.background = ContextCompat.getColor(context, R.color.color_F5F5F5)
                    .makeBackground(
                        radius = cornerRadius
                    )
            }
            ivLine.visibility = if (position == datas.lastIndex) View.INVISIBLE else View.VISIBLE
            // 展开箭头
            ivArrow.setImageResource(if (data.expand) R.drawable.expand_up else R.drawable.expand_down)
            // A toggle changes the item in place and redraws only this row's action list, without
            // notifying the adapter.
            ivArrow.setOnClickListener {
                // 打开或关闭详细内容显示
                data.expand = !data.expand
                ivArrow.setImageResource(if (data.expand) R.drawable.expand_up else R.drawable.expand_down)

                renderThenInfos(data, llRecord)
            }

            // 绘制动作列表
            llRecord.layoutParams = (llRecord.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The last row gets 6 dp below its action list, and every other row gets 14 dp.
                bottomMargin = if (position == itemCount - 1) context.dpToPx(6.0f) else context.dpToPx(14.0f)
            }
            renderThenInfos(data, llRecord)
        }
    }

    /**
     * 绘制动作列表
     */
    private fun renderThenInfos(data: LogData, container: LinearLayout) {

        // Clearing first keeps a recycled or re-toggled container from stacking rows; for a
        // collapsed item the method stops here and leaves the container empty.
        container.removeAllViews()

        if (!data.expand) return

        container.run {

            getInflater().apply {
                for (info in data.thenInfo) {
                    // attachToParent = true adds each inflated row straight into the container.
                    ThenInfoItemBinding.inflate(this, container, true).apply {
                        // Parts are joined without a separator. With name "On", deviceName "Lamp"
                        // gives "LampOn", and a scene with sceneName "Night" gives "On[Night]".
                        when (info.type) {
                            "device" -> {
                                tvAction.text = "${info.deviceName}${info.name}"
                            }
                            "scene" -> {
                                tvAction.text = "${info.name}[${info.sceneName}]"
                            }
                            "delay" -> {
                                tvAction.text = "${tvAction.getStringRes(R.string.delay)}${info.name}"
                            }
                            else -> {
                                tvAction.text = info.name
                            }
                        }
                        tvResult.text = info.cont

                        // Uses the same colour rule as the status text, but a parse failure keeps
                        // the row's layout colour.
                        try {
                            tvResult.setTextColor(
                                if (info.color.startsWith("#"))
                                    Color.parseColor(info.color)
                                else 
                                    Color.parseColor("#${info.color}")
                            )
                        } catch (e: Exception) {}

                        // 有场景时点击跳转
                        if (!info.sceneId.isNullOrEmpty()) {
                            root.setOnClickListener {
                                sceneClickListener?.invoke(info.sceneId)
                            }
                        }
                    }
                }
            }
        }
    }
}
