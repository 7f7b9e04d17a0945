/*
 * Makes a RelativeLayout Checkable by keeping the checked state in the selected state of two
 * children, an ImageView and a TextView found by id after inflation, so their selectors can draw
 * it.
 */
package com.mellalia.common.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.mellalia.common.R

class CheckRelativeLayout @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs,
        defStyleAttr), Checkable {

    private var icon: ImageView? = null
    private var content: TextView? = null

    var tvContent: TextView?
        get() = content
        set(value) {
            content = value
        }

    /**
     * Checked when either child is selected; false if neither child was found.
     */
    override fun isChecked(): Boolean {
        return icon?.isSelected ?: false || content?.isSelected ?: false
    }


    /**
     * The children exist only after inflation, so setChecked before this point does nothing.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        icon = findViewById<ImageView>(R.id.iv_icon)
        content = findViewById<TextView>(R.id.tv_content)
    }

    fun setCheckImage(resId: Int) {
        icon?.setImageResource(resId)
    }

    fun setCheckImage(drawable: Drawable) {
        icon?.setImageDrawable(drawable)
    }

    override fun setChecked(checked: Boolean) {
        icon?.isSelected = checked
        content?.isSelected = checked
    }

    /**
     * If only one child was selected, isChecked reads true and toggle clears both.
     */
    override fun toggle() {
        isChecked = !isChecked
    }


}
