/*
 * Tells tablets from phones by the size class in the current configuration's screenLayout.
 * Undefined, small and normal count as phones.
 */
package com.mellalia.purihome.utils

import android.content.Context
import android.content.res.Configuration

object TabletUtils {

    /**
     * True for large and extra-large screens.
     */
    @JvmStatic
    fun isTablet(context: Context): Boolean {
        val size = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }
}
