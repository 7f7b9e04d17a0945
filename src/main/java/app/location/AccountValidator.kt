package app.location

import java.util.regex.Pattern

/**
 * Checks for account names (a phone number or an e-mail address) and small regex helpers.
 */
object AccountValidator {

    private val PHONE = Pattern.compile("^\\+?\\d{6,15}$")
    private val EMAIL = Pattern.compile("^[\\w.%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    /** A phone number or an e-mail address. */
    @JvmStatic
    fun isValid(account: String?): Boolean = isValidAccount(account)

    @JvmStatic
    fun isValidAccount(account: String?): Boolean =
        account != null && (PHONE.matcher(account).matches() || isValidEmail(account))

    @JvmStatic
    fun isValidEmail(email: String?): Boolean = email != null && EMAIL.matcher(email).matches()

    @JvmStatic
    fun matches(input: String, regex: String): Boolean = Pattern.matches(regex, input)

    /** The first part of input that regex finds, or null. */
    @JvmStatic
    fun find(input: String, regex: String): String? {
        val matcher = Pattern.compile(regex).matcher(input)
        return if (matcher.find()) matcher.group() else null
    }

}
