package app.ui

import android.app.Activity

/**
 * Wrapper helper for MultiWindow-APIs that are not available on all Android versions.
 */
internal object MultiWindowHelper {
    /**
     * True while the activity shares the screen in multi-window mode.
     */
    fun isInMultiWindow(activity: Activity): Boolean {
        return activity.isInMultiWindowMode
    }
}
