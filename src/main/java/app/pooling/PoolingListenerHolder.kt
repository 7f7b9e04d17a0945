package app.pooling

/**
 * The release callbacks kept in a view's tag; they run last-added first.
 */
internal class PoolingListenerHolder {
    private val listeners = ArrayList<() -> Unit>()

    fun onRelease() {
        for (i in listeners.lastIndex downTo 0) {
            listeners[i]()
        }
    }
}
