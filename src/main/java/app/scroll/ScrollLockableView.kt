package app.scroll

/**
 * A scrollable view whose own scrolling can be switched off while an outer layout scrolls.
 */
interface ScrollLockableView {
    var enableScrolling: Boolean
}
