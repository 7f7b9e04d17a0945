/*
 * Data binding adapter that sets a TextView's text and gives up to two substrings their own color
 * and size. Each substring is located by its first occurrence in the full text. Spans are applied
 * only for the attributes that were supplied. With requireAll false, any attribute left out of the
 * layout arrives as null.
 */
package app.binding2

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.databinding.BindingAdapter

object SpannableBinding {

    @BindingAdapter(
        value = ["spannableText", "firstHighlightText", "firstTextSize", "firstTextColor", "secondHighlightText", "secondTextSize", "secondTextColor"],
        requireAll = false
    )
    @JvmStatic
    fun setHighlightText(
        textView: TextView,
        text: String?,
        firstHighlightText: String?,
        firstTextSize: Int?,
        firstTextColor: Int?,
        secondHighlightText: String? = null,
        secondTextSize: Int? = null,
        secondTextColor: Int? = null
    ) {
        // Null or empty text returns early, so the TextView keeps whatever text it already had.
        if (text.isNullOrEmpty()) return

        val spannableString = SpannableString(text)
        firstHighlightText?.let {
            if (it.isNotEmpty()) {
                // Only the first match is styled. For example, text "Total 3 items" with highlight
                // "3" gives start 6 and a span over [6, 7).
                val start = text.indexOf(it)
                // A highlight that does not appear in the text is skipped without error.
                if (start != -1) {
                    // The color is used as a packed ARGB int.
                    if (firstTextColor != null) {
                        spannableString.setSpan(
                            ForegroundColorSpan(firstTextColor),
                            start,
                            start + it.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    if (firstTextSize != null) {
                        spannableString.setSpan(
                            AbsoluteSizeSpan(firstTextSize, true),
                            start,
                            start + it.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }

        // The second highlight is handled independently. If it overlaps the first, both sets of
        // spans apply to the shared characters.
        secondHighlightText?.let {
            if (it.isNotEmpty()) {
                val start = text.indexOf(it)
                if (start != -1) {
                    if (secondTextColor != null) {
                        spannableString.setSpan(
                            ForegroundColorSpan(secondTextColor),
                            start,
                            start + it.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    if (secondTextSize != null) {
                        spannableString.setSpan(
                            AbsoluteSizeSpan(secondTextSize, true),
                            start,
                            start + it.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }
        // The text is assigned only after every span is set.
        textView.text = spannableString
    }
}
