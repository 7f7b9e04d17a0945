package app.base3

/**
 * The listener hook every screen of the base3 family gives.
 */
interface BaseView {
    fun initListeners()
}
