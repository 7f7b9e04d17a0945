/*
 * Draws one straight line through the centre of the view, vertical or horizontal, with its look
 * read from XML attributes. The init block reads the attributes first and then builds the Paint,
 * so the path effect uses the XML values rather than the defaults. A style of -1 gives a plain
 * on/off dash. Any other style stamps circles of the given radius along the line. All sizes are
 * pixel values from getDimensionPixelSize.
 */
package com.mellalia.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.graphics.PathEffect
import android.util.AttributeSet
import android.view.View
import com.mellalia.common.R

/**
 * Attributes are kept as a property so loadAttributes can read them after the View constructor has
 * run.
 */
class DashLine @JvmOverloads constructor(context: Context, private val attributes: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attributes, defStyleAttr) {
    private var paint: Paint? = null
    private var path: Path? = null
    private var color = Color.parseColor("#ececec")

    /**
     * 线条的宽
     *
     */
    private var strokeWidth = 1

    /**
     * 线的长
     *
     */
    private var dashOn = 4

    /**
     * 点和点之间的距离
     *
     */
    private var dashOff = 2
    /**
     * Circle radius, used only when style is not -1.
     */
    private var radius = 3

    /**
     * 方向
     *
     */
    private var orientation = 1
    /**
     * -1 selects DashPathEffect; 0 maps to TRANSLATE, 1 to ROTATE and any other value to MORPH.
     */
    private var style = -1
    private fun loadAttributes() {
        val array = context.obtainStyledAttributes(attributes, R.styleable.DashLine)
        color = array.getColor(R.styleable.DashLine_line_color, color)
        strokeWidth = array.getDimensionPixelSize(R.styleable.DashLine_line_stroke, strokeWidth)
        dashOn = array.getDimensionPixelSize(R.styleable.DashLine_line_on, dashOn)
        dashOff = array.getDimensionPixelSize(R.styleable.DashLine_line_off, dashOff)
        radius = array.getDimensionPixelSize(R.styleable.DashLine_line_radius, radius)
        orientation = array.getInt(R.styleable.DashLine_line_orientation, orientation)
        style = array.getInt(R.styleable.DashLine_line_style, -1)
        array.recycle()
    }

    private fun initPaint() {
        paint = Paint().apply {
            style = Paint.Style.STROKE
        }
        paint!!.color = color
        paint!!.strokeWidth = strokeWidth.toFloat()
        path = Path()
        val effect: PathEffect
        effect = if (style != -1) {
            val path = Path()
            // The circle is centred on the origin, so each stamp sits centred on the line.
            path.addCircle(0f, 0f, radius.toFloat(), Path.Direction.CW)
            val dashStyle: PathDashPathEffect.Style
            dashStyle = when (style) {
                0 -> PathDashPathEffect.Style.TRANSLATE
                1 -> PathDashPathEffect.Style.ROTATE
                else -> PathDashPathEffect.Style.MORPH
            }
            // A circle is placed every dashOff pixels starting at phase 0, so dashOn has no effect
            // in this branch.
            PathDashPathEffect(path, dashOff.toFloat(), 0f, dashStyle)
        } else {
            // With the defaults, 4 pixels are drawn and then 2 are skipped, repeating along the
            // line.
            DashPathEffect(floatArrayOf(dashOn.toFloat(), dashOff.toFloat()), 0f)
        }
        paint!!.pathEffect = effect
    }

    override fun onDraw(canvas: Canvas) {
        // 0 draws a vertical line at the horizontal centre and 1 draws a horizontal line at the
        // vertical centre; any other value adds nothing to the path.
        when (orientation) {
            0 -> {
                path!!.moveTo(width / 2f, 0f)
                path!!.lineTo(width / 2f, height.toFloat())
            }
            1 -> {
                path!!.moveTo(0f, height / 2f)
                path!!.lineTo(width.toFloat(), height / 2f)
            }
        }
        canvas.drawPath(path!!, paint!!)
    }

    /**
     * Property initializers and init blocks run in declaration order, so the defaults above exist
     * before the attributes override them.
     */
    init {
        loadAttributes()
        initPaint()
    }
}
