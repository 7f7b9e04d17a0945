package app.ui

import android.graphics.Point
import android.view.Display

/**
 * Wrapper helper for Display APIs that are not available on all Android versions.
 */
internal object DisplayHelper {
    /**
     * Writes the full display size, including system decor areas, into point.
     */
    fun fillRealSize(display: Display, point: Point) {
        @Suppress("DEPRECATION")
        display.getRealSize(point)
    }
}
