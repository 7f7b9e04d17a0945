/*
 * Applies optional colors and underline styling to clickable text spans. Subclasses supply onClick
 * from ClickableSpan and may set a text color. Each time the text is drawn, updateDrawState copies
 * whichever settings are non-null onto the paint.
 */
package com.mellalia.common.widgets

import android.text.TextPaint
import android.text.style.ClickableSpan

import androidx.annotation.ColorInt

abstract class LinkStyleSpan : ClickableSpan() {

    /**
     * 文本颜色.
     */
    private var textColor: Int? = null

    /**
     * 下划线颜色.
     */
    private var underlineColor: Int? = null

    /**
     * 下划线.
     */
    private var underlineText = false

    /**
     * 链接颜色.
     */
    private var linkColor: Int? = null

    /**
     * 设置文本颜色.
     * @param color 文本颜色
     */
    open fun setTextColor(@ColorInt color: Int) {
        textColor = color
    }

    /**
     * Null fields leave the paint's current value alone, so only configured attributes override
     * the inherited text style.
     */
    override fun updateDrawState(tp: TextPaint) {
        textColor?.let {
            tp.color = it
        }
        linkColor?.let {
            tp.linkColor = it
        }
        // With an underline color, it looks up a two-argument setUnderlineText(int, float) by
        // reflection and calls it with a thickness of 1.0f. If the lookup or the call throws, the
        // catch falls back to the plain boolean underline, as the branch without a color does.
        try {
            if (underlineColor != null) {
                val method = TextPaint::class.java.getMethod(
                    "setUnderlineText",
                    Int::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType
                )
                method.invoke(tp, underlineColor, 1.0f)
            } else {
                tp.isUnderlineText = underlineText
            }
        } catch (e: Exception) {
            tp.isUnderlineText = underlineText
        }
    }
}
