/*
 * Helpers that act on a View or reach resources and the inflater through its context.
 */
package app.extensions

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes

fun View.toggleVisibility() {
    // An INVISIBLE view also becomes VISIBLE.
    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
}

fun View.getStringRes(@StringRes resId: Int): String = context.getString(resId)

fun View.getInflater(): LayoutInflater = LayoutInflater.from(context)
