/*
 * Stores one nullable context and pushes it to every registered listener whenever setContext runs;
 * clearContext drops the context but keeps the listeners.
 */
package app.context

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 管理上下文引用
 *
 */
class ContextHolder {

    /**
     * A copy-on-write set lets setContext iterate safely while listeners are added or removed, and
     * holds each listener once.
     */
    private val listeners = CopyOnWriteArraySet<OnContextAvailableListener>()

    @Volatile
    private var context: Context? = null

    fun clearContext() {
        context = null
    }

    fun addOnContextAvailableListener(listener: OnContextAvailableListener) {
        // A listener added after setContext is called at once and then stays registered for every
        // later setContext.
        context?.also {
            listener.onContextAvailable(it)
        }
        listeners.add(listener)
    }

    fun setContext(context: Context) {
        this.context = context
        listeners.forEach {
            it.onContextAvailable(context)
        }
    }

    fun getContext(): Context? {
        return context
    }

    fun removeOnContextAvailableListener(listener: OnContextAvailableListener) {
        listeners.remove(listener)
    }
}
