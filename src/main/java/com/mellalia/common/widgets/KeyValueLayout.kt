/*
 * Builds one row as children of a RelativeLayout: a key label on the left, a value label, an
 * optional image at the right edge and an optional line along the bottom. During construction the
 * XML attributes are read into the private fields first. The children are then created from those
 * fields, so the fields act as the defaults for everything built in init. The key and value views
 * always exist after init. The image and line are created only when XML supplies a drawable or a
 * positive line height, or later when a setter that needs them creates them. Setters change the
 * live child views or their layout params, and most also store the new value in the matching
 * field.
 */
package com.mellalia.common.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.extensions.dpToPx
import app.extensions.viewDpToPx
import com.mellalia.common.R

class KeyValueLayout @JvmOverloads constructor(private val context: Context,
                                               private val attrs: AttributeSet? = null,
                                               defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {
    /**
     * Text sizes are held in pixels. applyDimension with COMPLEX_UNIT_SP scales 15 by the
     * display's scaled density, and createKeyView applies the result with COMPLEX_UNIT_PX so it is
     * not scaled a second time.
     */
    private var keySize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, resources.displayMetrics)
    /**
     * Margins are converted from dp to whole pixels, and toInt truncates: 12dp at density 2.625
     * gives 31.5 and then 31 px.
     */
    private var keyMarginLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
    /**
     * Stays uninitialized when XML has no kvl_key, because createKeyView checks isInitialized and
     * then leaves the TextView's text untouched.
     */
    private lateinit var keyText: String
    private var keyColor = Color.parseColor("#808492")

    private var valueSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, resources.displayMetrics)
    private var valueColor = Color.parseColor("#43495E")
    /**
     * The value has no horizontal rule tied to the key, so this margin counts from the parent's
     * left edge, the same edge as the key margin, and alone fixes where the value column starts.
     */
    private var valueMarginLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 83f, resources.displayMetrics).toInt()
    private var valueMarginRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, resources.displayMetrics).toInt()
    private var valueMarginTop = 0
    private var valueMarginBottom = 0
    private lateinit var valueText: String

    /**
     * Null unless XML sets kvl_right or setRightDrawable is called; when it is null during init,
     * no ImageView is added.
     */
    private var rightDrawable: Drawable? = null
    private var rightMarginRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()

    private var lineColor = Color.parseColor("#ececec")
    /**
     * Zero means no line, since showLineIfTall creates the line only for a positive height.
     */
    private var lineHeight = 0
    private var lineMarginLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
    private var lineMarginRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()

    /**
     * The image and line stay uninitialized until needed, so every use of them is guarded by
     * isInitialized or comes after the matching create call.
     */
    private lateinit var rightImage: ImageView
    private lateinit var lineView: View
    private lateinit var keyView: TextView
    private lateinit var valueView: TextView

    init {
        // Order matters: the children are built from the fields, so the attributes must be loaded
        // into the fields first.
        loadStyledAttributes()
        initChildViews()
    }

    private fun createLineView() {
        // The guard keeps repeated setter calls from adding a second line child.
        if (!::lineView.isInitialized) {
            lineView = View(context).apply {
                setBackgroundColor(lineColor)
            }
            // A plain View measured with WRAP_CONTENT under an at-most limit takes the full width
            // offered, so the line spans the row minus its left and right margins.
            addView(lineView, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                height = lineHeight
                leftMargin = lineMarginLeft
                rightMargin = lineMarginRight
                addRule(ALIGN_PARENT_BOTTOM)
            })
        }
    }

    private fun createRightImage() {
        // The image is pinned to the right edge and centred vertically; it shows nothing until a
        // drawable is set on it.
        if (!::rightImage.isInitialized) {
            rightImage = ImageView(context)
            addView(rightImage, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(CENTER_VERTICAL)
                addRule(ALIGN_PARENT_RIGHT)
                rightMargin = rightMarginRight
            })
        }
    }

    private fun loadStyledAttributes() {
        // Each read passes the current field as its default, so a missing attribute keeps the
        // initializer's value; recycle at the end releases the TypedArray, so no ta call may come
        // after it.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.KeyValueLayout)

        // getString gives null for a missing attribute and the let then skips the assignment.
        ta.getString(R.styleable.KeyValueLayout_kvl_key)?.let {
            keyText = it
        }

        keyMarginLeft = ta.getDimensionPixelSize(R.styleable.KeyValueLayout_kvl_key_margin_left, keyMarginLeft)
        keySize = ta.getDimension(R.styleable.KeyValueLayout_kvl_key_size, keySize)
        keyColor = ta.getColor(R.styleable.KeyValueLayout_kvl_key_color, keyColor)

        ta.getString(R.styleable.KeyValueLayout_kvl_value)?.let {
            valueText = it
        }

        valueSize = ta.getDimension(R.styleable.KeyValueLayout_kvl_value_size, valueSize)
        valueColor = ta.getColor(R.styleable.KeyValueLayout_kvl_value_color, valueColor)
        valueMarginLeft = ta.getDimensionPixelSize(R.styleable.KeyValueLayout_kvl_value_margin_left, valueMarginLeft)
        valueMarginRight = ta.getDimensionPixelSize(R.styleable.KeyValueLayout_kvl_value_margin_right, valueMarginRight)
        valueMarginTop = ta.getDimensionPixelSize(R.styleable.KeyValueLayout_kvl_value_margin_top, valueMarginTop)
        valueMarginBottom = ta.getDimensionPixelSize(R.styleable.KeyValueLayout_kvl_value_margin_bottom, valueMarginBottom)

        // This read has no default argument and yields null when kvl_right is absent.
        rightDrawable = ta.getDrawable(R.styleable.KeyValueLayout_kvl_right)
        rightMarginRight = ta.getDimensionPixelSize(R.styleable.KeyValueLayout_kvl_right_margin_right, rightMarginRight)

        lineHeight = ta.getDimensionPixelSize(R.styleable.KeyValueLayout_kvl_line_height, lineHeight)
        lineMarginLeft = ta.getDimensionPixelSize(R.styleable.KeyValueLayout_kvl_line_margin_left, lineMarginLeft)
        lineMarginRight = ta.getDimensionPixelSize(R.styleable.KeyValueLayout_kvl_line_margin_right, lineMarginRight)
        lineColor = ta.getColor(R.styleable.KeyValueLayout_kvl_line_color, lineColor)

        ta.recycle()
    }

    private fun createKeyView() {
        keyView = TextView(context).apply {
            if (::keyText.isInitialized) {
                text = keyText
            }
            setTextColor(keyColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, keySize)
        }

        // Aligned to the top of the value view, which gets id 1
        addView(keyView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            leftMargin = keyMarginLeft
            addRule(ALIGN_TOP, 1)
        })
    }

    private fun showLineIfTall() {
        if (lineHeight > 0) {
            createLineView()
        }
    }

    private fun showRightImageIfSet() {
        if (rightDrawable != null) {
            createRightImage()
            rightImage.setImageDrawable(rightDrawable)
        }
    }

    private fun createValueView() {
        valueView = TextView(context).apply {
            if (::valueText.isInitialized) {
                text = valueText
            }
            // The key's ALIGN_TOP rule refers to this fixed id, so the two must change together.
            id = 1
            setTextSize(TypedValue.COMPLEX_UNIT_PX, valueSize)
            setTextColor(valueColor)
        }
        addView(valueView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            leftMargin = valueMarginLeft
            rightMargin = valueMarginRight
            topMargin = valueMarginTop
            bottomMargin = valueMarginBottom
            // Only vertical centring is set, so valueMarginLeft alone sets the horizontal
            // position.
            addRule(CENTER_VERTICAL)
        })
    }

    private fun initChildViews() {
        // The key is added before the value even though its rule names id 1; RelativeLayout
        // resolves rules by id at layout time, not by the order children are added.
        createKeyView()
        createValueView()
        showRightImageIfSet()
        showLineIfTall()
    }

    fun setKeyColor(color: Int) {
        keyColor = color
        keyView.setTextColor(color)
    }

    fun setKeyMarginLeft(value: Float) {
        context.apply {
            // context.apply puts the Context in scope as receiver for dpToPx; the cast succeeds
            // because RelativeLayout.LayoutParams extends MarginLayoutParams.
            keyMarginLeft = dpToPx(value)
            (keyView.layoutParams as? MarginLayoutParams)?.let {
                it.leftMargin = keyMarginLeft
            }
        }
    }

    fun setKeySize(size: Float) {
        // The textSize setter reads its argument as sp, so 15f here matches the 15sp default;
        // keySize is left unchanged.
        keyView.textSize = size
    }

    fun setKeyText(key: String) {
        keyText = key
        keyView.text = key
    }

    fun setLineColor(color: Int) {
        // This creates the line even when lineHeight is 0, and it then stays zero-height until
        // setLineHeight. lineColor is not stored, so the new colour lives only on this view.
        createLineView()
        lineView.setBackgroundColor(color)
    }

    fun setLineHeight(value: Float) {
        // viewDpToPx is called with this layout as receiver; storing lineHeight before
        // createLineView means a newly created line already gets the new height.
        lineHeight = viewDpToPx(value)
        createLineView()
        (lineView.layoutParams as? MarginLayoutParams)?.let {
            it.height = lineHeight
        }
    }

    fun setLineMarginLeft(value: Float) {
        context.apply {
            lineMarginLeft = dpToPx(value)
            createLineView()
            (lineView.layoutParams as? MarginLayoutParams)?.let {
                it.leftMargin = lineMarginLeft
            }
        }
    }

    fun setLineMarginRight(value: Float) {
        context.apply {
            lineMarginRight = dpToPx(value)
            createLineView()
            (lineView.layoutParams as? MarginLayoutParams)?.let {
                it.rightMargin = lineMarginRight
            }
        }
    }

    fun setLineVisibility(visibility: Int) {
        // Does nothing before the line exists, so call setLineHeight or another line setter first.
        if (::lineView.isInitialized) {
            lineView.visibility = visibility
        }
    }

    fun setRightClick(clickListener: View.OnClickListener) {
        // Ignored until the image exists; set a drawable through XML or setRightDrawable before
        // attaching the listener.
        if (::rightImage.isInitialized) {
            rightImage.setOnClickListener(clickListener)
        }
    }

    fun setRightDrawable(drawable: Drawable) {
        rightDrawable = drawable
        createRightImage()
        rightImage.setImageDrawable(rightDrawable)
    }

    fun setRightMarginRight(value: Float) {
        context.apply {
            rightMarginRight = dpToPx(value)
            createRightImage()
            (rightImage.layoutParams as? MarginLayoutParams)?.let {
                it.rightMargin = rightMarginRight
            }
        }
    }

    fun setValueColor(color: Int) {
        valueColor = color
        valueView.setTextColor(color)
    }

    fun setValueMarginBottom(value: Float) {
        context.apply {
            valueMarginBottom = dpToPx(value)
            (valueView.layoutParams as? MarginLayoutParams)?.let {
                it.bottomMargin = valueMarginBottom
            }
        }
    }

    fun setValueMarginLeft(value: Float) {
        context.apply {
            valueMarginLeft = dpToPx(value)
            (valueView.layoutParams as? MarginLayoutParams)?.let {
                it.leftMargin = valueMarginLeft
            }
        }
    }

    fun setValueMarginRight(value: Float) {
        context.apply {
            valueMarginRight = dpToPx(value)
            (valueView.layoutParams as? MarginLayoutParams)?.let {
                it.rightMargin = valueMarginRight
            }
        }
    }

    fun setValueMarginTop(value: Float) {
        context.apply {
            valueMarginTop = dpToPx(value)
            (valueView.layoutParams as? MarginLayoutParams)?.let {
                it.topMargin = valueMarginTop
            }
        }
    }

    fun setValueSize(size: Float) {
        // As with setKeySize, the size is read as sp and valueSize keeps its old value.
        valueView.textSize = size
    }

    fun setValueText(value: String) {
        valueText = value
        valueView.text = valueText
    }
}
