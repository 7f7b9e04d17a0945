package app.privacy

/**
 * Whether the user has agreed to the licence and privacy policy in this run of the app.
 */
object PrivacyPolicy {

    @Volatile
    private var agreed = false

    @JvmStatic
    fun setAgreed(agreed: Boolean) {
        this.agreed = agreed
    }

    @JvmStatic
    fun isAgreed(): Boolean = agreed
}
