package ui

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.style.ClickableSpan

object ClickableSpanHelper {

    /**
     * Puts span over the first place where the text of textResId stands in spannable; nothing is
     * set when it doesn't stand there.
     */
    fun setClickableSpan(context: Context, spannable: Spannable, span: ClickableSpan, textResId: Int) {
        val text = context.getString(textResId)
        val start = spannable.indexOf(text)
        if (start < 0) return
        spannable.setSpan(span, start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
