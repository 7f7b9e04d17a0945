/*
 * Reserves a fixed horizontal gap in styled text: getSize always reports the constructor's width
 * in pixels, whatever the covered characters are, and draw paints nothing, so the covered
 * characters become blank space.
 */
package com.mellalia.common.widgets

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * 固定宽度的占位
 */
class FixedWidthSpan(private val width: Int) : ReplacementSpan() {
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // 不绘制任何内容
    }
}
