/*
 * Joins language and country with the separator, for example en-US, or returns just en when the
 * country is empty.
 */
package app.device.util

import android.text.TextUtils
import java.util.Locale

fun Locale.toTag(separator: String = "-"): String = buildString {
    append(language)
    if (!TextUtils.isEmpty(country)) {
        append(separator)
        append(country)
    }
}
