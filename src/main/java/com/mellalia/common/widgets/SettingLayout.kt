/*
 * Builds a settings row from XML attributes: a title with an optional icon and subtitle on the
 * left, a text with an optional icon and sub-text on the right, and an optional bottom divider.
 * The constructor reads every attribute into fields, then creates child views in a fixed order:
 * title side, right side, divider. The views are placed with RelativeLayout rules that refer to
 * shared ids. The hasSubTitle and hasSubRight flags choose between a single compound-drawable
 * TextView and a layout of separate views. The public setters only change views that already
 * exist, so what they can affect depends on the layout chosen at construction.
 */
package com.mellalia.common.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.mellalia.common.R

class SettingLayout @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr) {

    /**
     * These colors are both the fields' starting values and the fallbacks passed to getColor while
     * reading attributes.
     */
    companion object {
        private val DEFAULT_LINE_COLOR = Color.parseColor("#DEDEDE")
        private val DEFAULT_RIGHT_COLOR = Color.parseColor("#1E2629")
        private val DEFAULT_SUB_RIGHT_COLOR = Color.parseColor("#1E2629")
        private val DEFAULT_TITLE_COLOR = Color.parseColor("#585858")
        private val DEFAULT_SUB_TITLE_COLOR = Color.parseColor("#b8b8b8")
    }

    /**
     * When true, the divider's left edge follows the view that carries the id sl_tv_title, instead
     * of the parent's left edge.
     */
    private var lineAlignTitle: Boolean = false
    private var lineColor = DEFAULT_LINE_COLOR
    /**
     * Null means no divider at all. Only the sl_lineHeight attribute sets this value, and only a
     * positive result creates the line.
     */
    private var lineHeight: Int? = null
    /**
     * Null margins are never written to the divider's params, so the divider then spans the full
     * aligned width.
     */
    private var lineMarginLeft: Int? = null
    private var lineMarginRight: Int? = null

    private var title: String? = null
    private var titleColor = DEFAULT_TITLE_COLOR
    /**
     * Stored in pixels: 14sp becomes 28 pixels when scaledDensity is 2. The layout methods apply
     * it with COMPLEX_UNIT_PX so it is not scaled a second time.
     */
    private var titleSize =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    private var titleIcon: Drawable? = null
    /**
     * Used as the compound-drawable padding in the title-only layout. In the subtitle layout it is
     * instead the gap between the separate icon view and the text column.
     */
    private var titleIconPadding =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
    /**
     * Left margin of whichever element comes first on the left: the title text, the icon view or
     * the text column.
     */
    private var titleMarginLeft =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).toInt()

    private var subTitle: String? = null
    /**
     * Only this flag selects the two-line title layout. A subtitle string without it is read but
     * never shown, because subTitleView is not created.
     */
    private var hasSubTitle: Boolean = false
    private var subTitleColor = DEFAULT_SUB_TITLE_COLOR
    private var subTitleSize =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    private var subTitleMarginTop =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).toInt()

    private var rightText: String? = null
    private var rightColor = DEFAULT_RIGHT_COLOR
    private var rightSize =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    private var rightIcon: Drawable? = null
    /**
     * Selects the right-side layout. When true, the icon becomes a separate view at the far right
     * and a sub-text view is added below the right text. When false, the icon is a compound
     * drawable on the right text.
     */
    private var hasSubRight: Boolean = false
    /**
     * The gap between the right text and its icon. It is a right margin when hasSubRight is true
     * and compound padding otherwise.
     */
    private var rightIconPadding =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics).toInt()
    private var rightMarginRight =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).toInt()

    private var subRight: String? = null
    private var subRightColor = DEFAULT_SUB_RIGHT_COLOR
    private var subRightSize =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics)
    private var subRightMarginTop =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics).toInt()

    /**
     * These stay null until the layout methods create them. Which ones are created depends on the
     * two has- flags and on whether icons were given. The setters below use safe calls, so a
     * setter does nothing when its view does not exist.
     */
    private var lineView: View? = null
    private var titleView: TextView? = null
    private var subTitleView: TextView? = null
    private var rightView: TextView? = null
    private var subRightView: TextView? = null
    private var titleIconView: ImageView? = null

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so every default
     * above is in place before readAttributes overrides them from XML and builds the children.
     */
    init {
        readAttributes()
    }

    private fun readAttributes() {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SettingLayout)
        // indexCount counts only attributes that actually have data. Each branch below therefore
        // runs only for attributes that were set, and absent ones keep their field defaults,
        // including the null line settings.
        val sums = typedArray.indexCount
        (0 until sums)
            .map { typedArray.getIndex(it) }
            .forEach {
                when (it) {
                    R.styleable.SettingLayout_sl_lineAlignTitle -> lineAlignTitle =
                            typedArray.getBoolean(it, false)
                    R.styleable.SettingLayout_sl_lineColor -> lineColor =
                            typedArray.getColor(it, DEFAULT_LINE_COLOR)
                    R.styleable.SettingLayout_sl_lineHeight -> {
                        // applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so this
                        // fallback is exactly 1 pixel.
                        val value = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_PX,
                            1f,
                            resources.displayMetrics
                        ).toInt()
                        lineHeight = typedArray.getDimensionPixelSize(it, value)
                    }
                    R.styleable.SettingLayout_sl_lineMarginLeft -> {
                        val value = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            20f,
                            resources.displayMetrics
                        ).toInt()
                        lineMarginLeft = typedArray.getDimensionPixelSize(it, value)
                    }
                    R.styleable.SettingLayout_sl_lineMarginRight -> lineMarginRight =
                            typedArray.getDimensionPixelSize(it, 0)
                    // The current field value serves as the default, so the boolean stays false
                    // unless the attribute resolves to true.
                    R.styleable.SettingLayout_sl_hasSubRight -> hasSubRight =
                            typedArray.getBoolean(it, hasSubRight)
                    R.styleable.SettingLayout_sl_subRight -> subRight =
                            typedArray.getString(it)
                    // getDimension returns pixels for the stored dimension, matching the
                    // COMPLEX_UNIT_PX used when subRightView is sized.
                    R.styleable.SettingLayout_sl_subRightSize -> subRightSize =
                            typedArray.getDimension(it, 12f)
                    R.styleable.SettingLayout_sl_subRightColor -> subRightColor =
                            typedArray.getColor(it, DEFAULT_RIGHT_COLOR)
                    // The default is the 2dp value already computed in the field initializer.
                    R.styleable.SettingLayout_sl_subRightMarginTop -> subRightMarginTop =
                            typedArray.getDimensionPixelSize(it, subRightMarginTop)
                    R.styleable.SettingLayout_sl_rightIcon -> rightIcon =
                            typedArray.getDrawable(it)
                    R.styleable.SettingLayout_sl_right -> rightText =
                            typedArray.getString(it)
                    R.styleable.SettingLayout_sl_rightSize -> rightSize =
                            typedArray.getDimension(it, 12f)
                    R.styleable.SettingLayout_sl_rightColor -> rightColor =
                            typedArray.getColor(it, DEFAULT_RIGHT_COLOR)
                    R.styleable.SettingLayout_sl_rightMarginRight -> {
                        val value: Int = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            20f,
                            resources.displayMetrics
                        ).toInt()
                        rightMarginRight = typedArray.getDimensionPixelSize(it, value)
                    }
                    R.styleable.SettingLayout_sl_rightIconPadding -> {
                        val value: Int = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            6f,
                            resources.displayMetrics
                        ).toInt()
                        rightIconPadding = typedArray.getDimensionPixelSize(it, value)
                    }
                    R.styleable.SettingLayout_sl_titleIconPadding -> {
                        val value: Int = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f,
                            resources.displayMetrics
                        ).toInt()
                        titleIconPadding = typedArray.getDimensionPixelSize(it, value)
                    }
                    R.styleable.SettingLayout_sl_titleIcon -> titleIcon =
                            typedArray.getDrawable(it)
                    R.styleable.SettingLayout_sl_title -> title =
                            typedArray.getString(it)
                    R.styleable.SettingLayout_sl_titleColor -> titleColor =
                            typedArray.getColor(it, DEFAULT_TITLE_COLOR)
                    R.styleable.SettingLayout_sl_titleSize -> titleSize =
                            typedArray.getDimension(it, 14f)
                    R.styleable.SettingLayout_sl_titleMarginLeft -> {
                        val value = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            20f,
                            resources.displayMetrics
                        ).toInt()
                        titleMarginLeft = typedArray.getDimensionPixelSize(it, value)
                    }
                    R.styleable.SettingLayout_sl_hasSubTitle -> hasSubTitle =
                            typedArray.getBoolean(it, hasSubTitle)
                    R.styleable.SettingLayout_sl_subTitle -> subTitle =
                            typedArray.getString(it)
                    R.styleable.SettingLayout_sl_subTitleColor -> subTitleColor =
                            typedArray.getColor(it, DEFAULT_SUB_TITLE_COLOR)
                    R.styleable.SettingLayout_sl_subTitleSize -> subTitleSize =
                            typedArray.getDimension(it, 12f)
                    R.styleable.SettingLayout_sl_subTitleMarginTop -> subTitleMarginTop =
                            typedArray.getDimensionPixelSize(
                                it, TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    1f,
                                    resources.displayMetrics
                                ).toInt()
                            )
                    else -> {
                    }
                }
            }
        // The array is recycled once every value has been copied into fields. The layout methods
        // that follow read only the fields, never the TypedArray.
        typedArray.recycle()
        // Title views are added first, then the right views, then the divider. Children added
        // later draw over earlier ones, so the divider sits on top at the bottom edge.
        layoutTitle()
        layoutRight()
        addLineView()
    }

    private fun addLineView() {
        // takeIf drops zero or negative heights, so an sl_lineHeight of 0 produces no divider, the
        // same as leaving the attribute out.
        lineHeight?.takeIf { it > 0 }?.let {
            lineView = View(context)
            lineView!!.setBackgroundColor(lineColor)

            val margin = LayoutParams(
                LayoutParams.MATCH_PARENT, it
            )
            // The line is pinned to the bottom edge and stretches to MATCH_PARENT minus any
            // margins.
            margin.addRule(ALIGN_PARENT_BOTTOM)
            lineMarginLeft?.let { margin.leftMargin = it }
            lineMarginRight?.let { margin.rightMargin = it }
            // With ALIGN_LEFT, RelativeLayout adds leftMargin to the anchor's left edge. A title
            // at 40px with lineMarginLeft 40px starts the line at 80px.
            if (lineAlignTitle) {
                margin.addRule(ALIGN_LEFT, R.id.sl_tv_title)
            }
            lineView!!.layoutParams = margin
            addView(lineView)
        }
    }

    private fun layoutTitle() {
        // Without a subtitle, a single TextView with a compound icon is enough, and the two-line
        // layout below is skipped.
        if (!hasSubTitle) {
            layoutTitleOnly()
            return
        }

        // The icon is a separate ImageView because it must sit beside a two-line column, which one
        // TextView's compound drawable cannot do. The RIGHT_OF rule below finds it by the id
        // sl_iv_left.
        if (titleIcon != null) {
            titleIconView = ImageView(context)
            titleIconView!!.id = R.id.sl_iv_left
            titleIconView!!.setImageDrawable(titleIcon)
            val titleLayoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            titleLayoutParams.leftMargin = titleMarginLeft
            titleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            titleIconView!!.layoutParams = titleLayoutParams
            addView(titleIconView)
        }

        val llContainer = LinearLayout(context)
        // The column takes the sl_tv_title id, so divider alignment targets the whole title block
        // in this layout, as it targets the single title TextView in layoutTitleOnly.
        llContainer.id = R.id.sl_tv_title
        llContainer.orientation = LinearLayout.VERTICAL
        llContainer.gravity = Gravity.CENTER_VERTICAL
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        // Only the first element on the left gets titleMarginLeft. With an icon, the column is
        // instead offset by titleIconPadding from the icon's right edge.
        if (titleIcon == null) {
            layoutParams.leftMargin = titleMarginLeft
        } else {
            layoutParams.leftMargin = titleIconPadding
            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.sl_iv_left)
        }
        llContainer.layoutParams = layoutParams

        titleView = TextView(context)
        titleView!!.text = title
        titleView!!.gravity = Gravity.CENTER
        titleView!!.setTextColor(titleColor)
        titleView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        titleView!!.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        llContainer.addView(titleView)

        subTitleView = TextView(context)
        subTitleView!!.text = subTitle
        subTitleView!!.setTextColor(subTitleColor)
        subTitleView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleSize)
        val subParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // Vertical gap between title and subtitle inside the column.
        subParams.topMargin = subTitleMarginTop
        subTitleView!!.layoutParams = subParams
        llContainer.addView(subTitleView)
        addView(llContainer)
    }

    private fun layoutRight() {
        // The right TextView is always created, even when no text was given, so setRightText and
        // the other right setters always have a target.
        rightView = TextView(context)
        rightView!!.id = R.id.sl_tv_right
        rightView!!.text = rightText
        rightView!!.setTextColor(rightColor)
        rightView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize)

        val rightLayoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        if (hasSubRight) {
            // The arrow is pinned to the parent's right edge first, because the right text's
            // LEFT_OF rule below depends on it.
            if (rightIcon != null) {
                val arrowView = ImageView(context)
                arrowView.id = R.id.sl_iv_arrow
                arrowView.setImageDrawable(rightIcon)
                val arrowParams = LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                arrowParams.addRule(CENTER_VERTICAL)
                arrowParams.addRule(ALIGN_PARENT_RIGHT)
                arrowParams.rightMargin = rightMarginRight
                arrowView.layoutParams = arrowParams
                addView(arrowView)
            }

            // With an arrow, the text sits left of it, with rightIconPadding as the gap. Without
            // one, the text takes the arrow's place against the right edge, using
            // rightMarginRight.
            rightLayoutParams.addRule(CENTER_VERTICAL)
            if (rightIcon != null) {
                rightLayoutParams.addRule(LEFT_OF, R.id.sl_iv_arrow)
                rightLayoutParams.rightMargin = rightIconPadding
            } else {
                rightLayoutParams.addRule(ALIGN_PARENT_RIGHT)
                rightLayoutParams.rightMargin = rightMarginRight
            }
            rightView!!.layoutParams = rightLayoutParams
            addView(rightView)

            subRightView = TextView(context)
            subRightView!!.text = subRight
            subRightView!!.setTextColor(subRightColor)
            subRightView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, subRightSize)
            val subRightParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // BELOW plus ALIGN_RIGHT hangs the sub-text under the right text with matching right
            // edges. Since only the right text is vertically centred, the pair is not centred as a
            // group.
            subRightParams.addRule(BELOW, R.id.sl_tv_right)
            subRightParams.addRule(ALIGN_RIGHT, R.id.sl_tv_right)
            subRightParams.topMargin = subRightMarginTop
            subRightView!!.layoutParams = subRightParams
            addView(subRightView)

        } else {
            // In the single-line case the icon is a compound drawable after the text, so text and
            // icon move together as one view.
            if (rightIcon != null) {
                rightView!!.setCompoundDrawablesWithIntrinsicBounds(null, null, rightIcon, null)
                rightView!!.compoundDrawablePadding = rightIconPadding
            }
            rightLayoutParams.addRule(CENTER_VERTICAL)
            rightLayoutParams.addRule(ALIGN_PARENT_RIGHT)
            rightLayoutParams.rightMargin = rightMarginRight
            rightView!!.layoutParams = rightLayoutParams
            addView(rightView)
        }
    }

    /**
     * The single-TextView title used when hasSubTitle is false. It carries the sl_tv_title id
     * itself, so divider alignment and the setters target it directly.
     */
    private fun layoutTitleOnly() {
        titleView = TextView(context)
        titleView!!.text = title
        titleView!!.id = R.id.sl_tv_title
        titleView!!.gravity = Gravity.CENTER
        titleView!!.setTextColor(titleColor)
        titleView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)

        if (titleIcon != null) {
            titleView!!.setCompoundDrawablesWithIntrinsicBounds(titleIcon, null, null, null)
            titleView!!.compoundDrawablePadding = titleIconPadding
        }

        val titleLayoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        titleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        titleLayoutParams.leftMargin = titleMarginLeft
        titleView!!.layoutParams = titleLayoutParams
        addView(titleView)
    }

    /**
     * The flag is stored in every case, but the divider is built only during construction. When no
     * divider exists, the flag therefore changes nothing visible. addRule with anchor 0 clears the
     * ALIGN_LEFT rule, and reassigning layoutParams triggers a new layout.
     */
    fun setLineAlignTitle(alignTitle: Boolean) {
        this.lineAlignTitle = alignTitle
        lineView?.let {
            val layoutParams = it.layoutParams as LayoutParams
            if (lineAlignTitle) {
                layoutParams.addRule(ALIGN_LEFT, R.id.sl_tv_title)
            } else {
                layoutParams.addRule(ALIGN_LEFT, 0)
            }
            it.layoutParams = layoutParams
        }

    }

    /**
     * The icon is always set as a compound drawable on the right text, whichever layout was
     * chosen. In the hasSubRight layout this does not touch the separate arrow ImageView. A
     * resource id of 0 clears the other three drawable positions.
     */
    fun setRightIcon(@DrawableRes right: Int) {
        rightView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, right, 0)
    }

    fun setRightIcon(right: Drawable) {
        rightView?.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null)
    }

    fun setRightText(right: String?) {
        rightView?.text = right
    }

    fun setRightText(@StringRes id: Int) {
        rightView?.setText(id)
    }

    fun setRightTextColor(@ColorInt right: Int) {
        rightView?.setTextColor(right)
    }

    /**
     * TextView.setTextSize(float) takes scaled pixels, unlike the pixel sizes read from
     * attributes. A value of 12 here means 12sp.
     */
    fun setRightTextSize(size: Float) {
        rightView?.setTextSize(size)
    }

    /**
     * The sub-right view exists only when hasSubRight was set, so otherwise this call does
     * nothing. The same holds for the other sub-right setters.
     */
    fun setSubRightText(subRight: String?) {
        subRightView?.text = subRight
    }

    fun setSubRightTextColor(@ColorInt color: Int) {
        subRightView?.setTextColor(color)
    }

    fun setSubRightTextSize(size: Float) {
        subRightView?.setTextSize(size)
    }

    /**
     * The subtitle setters change nothing unless hasSubTitle built the subtitle view.
     */
    fun setSubTitleColor(@ColorInt color: Int) {
        subTitleView?.setTextColor(color)
    }

    fun setSubTitleText(subTitle: String?) {
        subTitleView?.text = subTitle
    }

    fun setSubTitleText(@StringRes id: Int) {
        subTitleView?.setText(id)
    }

    fun setSubTitleTextSize(size: Float) {
        subTitleView?.setTextSize(size)
    }

    /**
     * The icon goes where the construction-time layout put it: a compound drawable in the
     * title-only layout, or the separate ImageView otherwise. In the subtitle layout that
     * ImageView exists only if an icon was given in XML, so without one the call does nothing.
     */
    fun setTitleIcon(@DrawableRes titleIcon: Int) {
        if (!hasSubTitle) {
            titleView?.setCompoundDrawablesWithIntrinsicBounds(titleIcon, 0, 0, 0)
        } else {
            titleIconView?.setImageResource(titleIcon)
        }
    }

    fun setTitleIcon(left: Drawable) {
        if (!hasSubTitle) {
            titleView?.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null)
        } else {
            titleIconView?.setImageDrawable(left)
        }

    }

    /**
     * The size is in scaled pixels, as with setRightTextSize.
     */
    fun setTitleSize(size: Float) {
        titleView?.setTextSize(size)
    }

    fun setTitleText(title: String?) {
        titleView?.text = title
    }

    fun setTitleText(@StringRes id: Int) {
        titleView?.setText(id)
    }

    fun setTitleTextColor(@ColorInt titleTextColor: Int) {
        titleView?.setTextColor(titleTextColor)
    }

}
