/*
 * Animates a quarter arc without an Animator. Each onDraw advances the angle by 6 degrees and
 * schedules the next frame 16 ms later, while sweeping is true and the view is shown. A full turn
 * therefore takes 60 frames, about 960 ms, and stopSweep resets the arc to its starting place.
 */
package com.mellalia.purihome.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A scene action's waiting mark: an arc that sweeps round while startSweep is in force.
 */
class SweepView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = 0xFF308CDA.toInt()
    }
    private val bounds = RectF()
    private var angle = 0f
    private var sweeping = false

    fun startSweep() {
        sweeping = true
        invalidate()
    }

    fun stopSweep() {
        sweeping = false
        angle = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val inset = paint.strokeWidth
        bounds.set(inset, inset, width - inset, height - inset)
        // Subtracting 90 starts the arc at the top, so at angle 0 it runs from 12 to 3 o'clock.
        canvas.drawArc(bounds, angle - 90, 90f, false, paint)
        if (sweeping && isShown) {
            angle = (angle + 6) % 360
            postInvalidateDelayed(16)
        }
    }
}
