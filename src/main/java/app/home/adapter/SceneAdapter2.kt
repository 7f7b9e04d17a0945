/*
 * Renders scene rows with a title, a plural-aware count of the scene's then actions, an execute
 * button and a row of up to five action icons. Execute clicks go to the listener set by
 * setOnSceneClickListener, with the view, adapter position and scene id. If no listener is set,
 * clicks are ignored. Because of the unchecked constructor cast, a non-Scene item fails only when
 * its row is bound.
 */
package app.home.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.ManualSceneItemBinding
import app.extensions.BindingViewHolder
import app.extensions.dpToPx
import app.extensions.getInflater
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.Scene
import ui.adapter.BaseListAdapter

class SceneAdapter2(datas: List<*>) : BaseListAdapter<Any>(datas as List<Any>) {
    private var clickListener: ((View, Int, String?) -> Unit)? = null

    override fun createViewHolder(
            viewType: Int,
            parent: ViewGroup
    ): ManualSceneItemBinding {
        return ManualSceneItemBinding.inflate(parent.getInflater(), parent, false)
    }

    fun setOnSceneClickListener(listener: (View, Int, String?) -> Unit) {
        clickListener = listener
    }

    fun bindScene(holder: BindingViewHolder, data: Scene, position: Int) {
        val binding = holder.binding as ManualSceneItemBinding
        val context = holder.itemView.getContext()
        binding.tvTitle.setText(data.name)
        // The size is passed twice: once to pick the plural form and once as the format argument.
        binding.tvSubtitle.setText(context.getResources().getQuantityString(R.plurals.operations_fmt, data.then.size, data.then.size))
        binding.tvExecute.setOnClickListener(
                {
                    // The listener is read at click time, so one set after binding is still used.
                    val listener = clickListener
                    listener?.invoke(binding.tvExecute, position, data.sceneId)
                }
        )
        // Rows are recycled, so old icons must be removed first or they would pile up across
        // binds.
        binding.llIcons.removeAllViews()
        val iconPx = context.dpToPx(34f)
        val marginPx = context.dpToPx(6f)
        for (action in data.then) {
            if (binding.llIcons.getChildCount() > 5) {
                break
            }
            // With five icons already added, a sixth action adds the ellipsis instead. For
            // example, 7 actions give 5 icons plus "...", while exactly 5 actions give no
            // ellipsis.
            if (binding.llIcons.getChildCount() > 4) {
                // More actions than icons shown: end the row with an ellipsis
                val ellipsis = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
                ellipsis.gravity = Gravity.BOTTOM
                val ellipsisView = TextView(context)
                ellipsisView.setText("...")
                ellipsisView.setTextSize(15f)
                ellipsisView.setTextColor(ContextCompat.getColor(context, R.color.color_cacaca))
                binding.llIcons.addView(ellipsisView, ellipsis)
                break
            }
            val iconColor = ViewFactory.getTypeColor(context, action.type)
            val iconRes = ViewFactory.getTypeIcon(action.type)
            val iconView = ViewFactory.createIconView(binding.llIcons, iconPx, action.productIcon, iconColor, iconRes, action.deleted)
            // The end margin spaces the icons apart. The cast expects createIconView to return a
            // view with margin layout params.
            val margin = iconView.getLayoutParams() as ViewGroup.MarginLayoutParams
            margin.marginEnd = marginPx
            iconView.setLayoutParams(margin)
            binding.llIcons.addView(iconView)
        }
    }

    override fun bindViewHolder(
            holder: BindingViewHolder,
            data: Any,
            position: Int
    ) {
        bindScene(holder, data as Scene, position)
    }
}
