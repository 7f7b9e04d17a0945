package tab

/**
 * One bottom tab: title colour (a colour state list), title, icon (a state list drawable) and
 * whether the message dot shows.
 */
class TabItem(
    private val textColorRes: Int,
    private val title: String,
    private val iconRes: Int,
    private val hasMessage: Boolean
) {
    fun getTextColorRes(): Int = textColorRes

    fun getTitle(): String = title

    fun getIconRes(): Int = iconRes

    fun hasMessage(): Boolean = hasMessage
}
