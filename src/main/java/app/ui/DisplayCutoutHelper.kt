package app.ui

import android.view.DisplayCutout

/**
 * Wrapper helper for DisplayCutout APIs that are not available on all Android versions.
 */
internal object DisplayCutoutHelper {
    /**
     * Each getter returns the inset, in pixels, that keeps content clear of the cutout on that
     * edge.
     */
    fun getSafeInsetBottom(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetBottom
    }

    fun getSafeInsetLeft(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetLeft
    }

    fun getSafeInsetRight(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetRight
    }

    fun getSafeInsetTop(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetTop
    }
}
