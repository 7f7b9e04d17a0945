/*
 * A View that sizes itself to a row of dots and tracks one selected dot index. The index is
 * clamped to the dot range, and the view redraws only when it changes.
 */
package com.mellalia.purihome.flutter.splash

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class DotAnimateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {

    private var dot: Paint = Paint()
    private var dotCount = 0
    private var selectedIndex = 0

    override fun onDraw(canvas: Canvas) {
        // With zero dots nothing is drawn.
        if(dotCount <= 0) {

            return
        }

        val index = selectedIndex
        dot.run {

            canvas.drawCircle(0f, index.toFloat(), 0f, this)

        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The paint's stroke width serves as each dot's size: stroke 8 with 5 dots measures 40 by
        // 8.
        val dotSize = dot.strokeWidth.toInt()
        setMeasuredDimension(dotSize * dotCount, dotSize)
    }

    fun setCheckIndex(index: Int) {
        // The index is clamped to 0..dotCount-1: with 5 dots, 7 becomes 4 and -2 becomes 0. With
        // no dots, it becomes 0.
        val validIndex = Math.max(0, Math.min(index, dotCount-1))
        if(selectedIndex == validIndex) {
            return
        }
        selectedIndex = validIndex
        invalidate()
    }
}
