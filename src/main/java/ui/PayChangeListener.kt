package ui

/**
 * Told which pay type (a PayType ordinal) the user picked in a CardPay.
 */
fun interface PayChangeListener {
    fun onPayTypeChanged(index: Int)
}
