/*
 * Draws a filled disc behind an ImageView's drawable. onDraw paints the circle first and then lets
 * the image draw on top, and setting circleColor recolours the disc and redraws.
 */
package com.mellalia.purihome.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A card control's round button: the icon drawn on a filled circle.
 */
class CircleIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFF5F5F5.toInt() }

    var circleColor: Int
        get() = circlePaint.color
        set(value) {
            circlePaint.color = value
            invalidate()
        }

    init {
        scaleType = ScaleType.CENTER_INSIDE
    }

    override fun onDraw(canvas: Canvas) {
        // The radius is half the shorter side, so a 48×32 view gets a 16 px disc centred at (24,
        // 16).
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f, circlePaint)
        super.onDraw(canvas)
    }
}
