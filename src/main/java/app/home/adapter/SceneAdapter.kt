/*
 * Renders automation scenes as rows with a name, an enable switch, an operation count and a
 * compact strip of icons. The strip lays out the scene's conditions, then a link icon, then its
 * actions. A condition that matches the one shown just before it is skipped. The strip stops at
 * five views plus a trailing "...". Toggling the switch tags the switch view with its new state
 * and reports the view, the row position and the scene id to the callback set by
 * setOnSwitchChangeListener.
 */
package app.home.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.ItemAutoSceneBinding
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.If
import com.mellalia.purihome.model.net.Scene
import app.extensions.BindingViewHolder
import app.extensions.dpToPx
import app.extensions.getInflater
import ui.adapter.BaseListAdapter
import widget.OnCheckChangeListener

class SceneAdapter(datas: MutableList<Scene>) : BaseListAdapter<Scene>(datas) {

    /**
     * The callback is read when the switch changes, not at bind, so setting it later still reaches
     * rows that are already bound.
     */
    var listener: ((View, Int, String) -> Unit)? = null
        private set

    override fun bindViewHolder(holder: BindingViewHolder, data: Scene, position: Int) {
        val binding = holder.binding as ItemAutoSceneBinding
        holder.itemView.context.let { it ->
            binding.titleView.text = data.name
            binding.dhSwitch.isChecked = data.enable
            val size = data.then.size
            // The count serves as both the plural quantity and the format argument; for example,
            // two actions select the plural form for 2 and insert 2.
            binding.subtitleView.text = it.resources.getQuantityString(R.plurals.operations_fmt, size, size)

            binding.dhSwitch.setCheckChangeListener(object : OnCheckChangeListener {
                override fun onCheckChanged(view: View, checked: Boolean) {
                    // The new checked state is stored as the view's tag before the callback runs.
                    checked.apply(view::setTag)
                    listener?.invoke(view, position, data.sceneId)
                }
            })
            // Rows are recycled, so old icons are cleared before the strip is rebuilt.
            binding.iconLayout.removeAllViews()
            val mp34 = it.dpToPx(34f)
            val mp6 = it.dpToPx(6f)
            val mp4 = it.dpToPx(4f)
            // Indices 0..maxLen map as follows: below if.size are conditions, if.size is the link
            // icon, and the rest are then[index - if.size - 1]. For example, 2 conditions and 3
            // actions give indices 0..5, with the actions at 3, 4 and 5.
            val maxLen = data.`if`.size + data.then.size
            // Last shown condition, used to skip repeated ones
            var productOld: If? = null
            if (maxLen >= 0) {
                for (productNow in 0..maxLen) {
                    if (binding.iconLayout.childCount > 5) {
                        break
                    }
                    // Once five views are placed, a "..." label is appended and the strip ends.
                    // For example, 3 distinct conditions and 3 actions show the three conditions,
                    // the link, one action and "...".
                    if (binding.iconLayout.childCount > 4) {
                        val textView: TextView = TextView(it)
                        textView.text = "..."
                        textView.setTextSize(15.toFloat())
                        textView.setTextColor(ContextCompat.getColor(it, R.color.color_cacaca))
                        val params3 = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        params3.gravity = Gravity.BOTTOM
                        binding.iconLayout.addView(textView, params3)
                        break
                    }
                    // Link icon between conditions and actions
                    if (productNow == data.`if`.size) {
                        val imageView: ImageView = ImageView(it)
                        imageView.setImageResource(R.drawable.smart_link)
                        val params2 =
                            ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        params2.marginEnd = mp6 + mp4
                        params2.marginStart = mp4
                        binding.iconLayout.addView(imageView, params2)
                        continue
                    }
                    val product: String?
                    val type: String?
                    val deleted: Boolean
                    if (productNow < data.`if`.size) {
                        val trigger = data.`if`[productNow]
                        // Only conditions are deduplicated, and only against the last condition
                        // shown, so a repeat with a different condition between them is still
                        // drawn.
                        if (ViewFactory.isSameProp(trigger, productOld)) {
                            continue
                        }
                        productOld = trigger
                        product = trigger.productIcon
                        type = trigger.type
                        deleted = trigger.deleted
                    } else {
                        val action = data.then[productNow - data.`if`.size - 1]
                        product = action.productIcon
                        type = action.type
                        deleted = action.deleted
                    }
                    // The icon is 34dp and is built from the image URL, the type's color and icon,
                    // and the deleted flag; its layout params must be MarginLayoutParams for the
                    // cast below.
                    val imageView = ViewFactory.createIconView(
                        binding.iconLayout,
                        mp34,
                        product,
                        ViewFactory.getTypeColor(it, type),
                        ViewFactory.getTypeIcon(type),
                        deleted
                    )
                    val params1 = imageView.layoutParams as ViewGroup.MarginLayoutParams
                    params1.marginEnd = mp6
                    imageView.layoutParams = params1
                    binding.iconLayout.addView(imageView)
                    if (productNow == maxLen) {
                        break
                    }
                }
            }
        }
    }

    override fun createViewHolder(viewType: Int, parent: ViewGroup): ItemAutoSceneBinding {
        return ItemAutoSceneBinding.inflate(parent.getInflater(), parent, false)
    }

    fun setOnSwitchChangeListener(listener: (View, Int, String) -> Unit) {
        this.listener = listener
    }
}
