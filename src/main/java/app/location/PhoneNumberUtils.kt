package app.location

object PhoneNumberUtils {

    /** The account as typed, without blanks ("138 1234 5678" becomes "13812345678"). */
    @JvmStatic
    fun normalize(account: String): String = account.replace(Regex("\\s"), "")
}
