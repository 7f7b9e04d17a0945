/*
 * Builds a row of an icon followed by a label from XML attributes. It uses the selected state to
 * show the icon and to switch the label's selector colors. The icon starts hidden and takes no
 * space until the layout is first selected.
 */
package com.mellalia.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mellalia.common.R

class IndicateLinearLayout @JvmOverloads constructor(context: Context, private val attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private var icon: ImageView? = null
    private var label: TextView? = null

    private var padding: Int = 0

    init {
        // A 5 dp default for the icon's right margin, used when the padding attribute is absent.
        padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics).toInt()
        readAttributes()
    }

    private fun readAttributes() {
        val a = context.obtainStyledAttributes(attrs, R.styleable.IndicateLinearLayout)
        val labelColor = a.getColorStateList(R.styleable.IndicateLinearLayout_indicate_textColor)
        val image = a.getDrawable(R.styleable.IndicateLinearLayout_indicate_drawable)
        // getDimension returns pixels and the size is applied as COMPLEX_UNIT_PX, so the 14
        // fallback means 14 px, not 14 sp.
        val textSize = a.getDimension(R.styleable.IndicateLinearLayout_indicate_textSize, 14f)
        val text = a.getText(R.styleable.IndicateLinearLayout_indicate_text)
        padding = a.getDimensionPixelSize(R.styleable.IndicateLinearLayout_indicate_padding, padding)
        a.recycle()
        gravity = Gravity.CENTER_VERTICAL
        icon = ImageView(context)
        if (image != null) {
            icon!!.setImageDrawable(image)
        }
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.rightMargin = padding
        icon!!.layoutParams = params
        // GONE keeps the label flush left until the first selection.
        icon!!.visibility = View.GONE
        addView(icon)

        label = TextView(context)
        if (labelColor != null) label!!.setTextColor(labelColor)
        label!!.text = text
        label!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        addView(label)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            label?.isSelected = true
            icon?.visibility = View.VISIBLE
        } else {
            label?.isSelected = false
            // INVISIBLE rather than GONE keeps the icon's space, so once the label has moved it
            // does not shift back.
            icon?.visibility = View.INVISIBLE
        }
    }

    /**
     * Takes a string resource id, not a number to display.
     */
    fun setText(text: Int) {
        label?.setText(text)
    }

    fun setText(text: String) {
        label?.text = text
    }
}
