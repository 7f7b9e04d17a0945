package app.location

import java.util.regex.Pattern

/**
 * Regular-expression checks on names and typed text.
 */
object AccountValidator {

    /** True when the whole of [text] matches [regex]. */
    fun matches(text: String, regex: String): Boolean = Pattern.matches(regex, text)

    /** The first part of [text] that matches [regex], or null. */
    fun find(text: String, regex: String): String? {
        val matcher = Pattern.compile(regex).matcher(text)
        return if (matcher.find()) matcher.group() else null
    }
}
