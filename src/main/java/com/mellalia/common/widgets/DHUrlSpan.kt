/*
 * A URLSpan that draws its text with its own color and underline flag instead of the default link
 * styling.
 */
package com.mellalia.common.widgets

import android.text.TextPaint
import android.text.style.URLSpan

class DHUrlSpan : URLSpan {
    private var underlined: Boolean = false
    private var color: Int = 0

    protected constructor() : super(null as String?)

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = underlined
    }
}
