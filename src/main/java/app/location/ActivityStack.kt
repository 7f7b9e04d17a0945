/*
 * Records registered activities in order without keeping them alive, and answers which newest one
 * still exists; all three methods lock the same object.
 */
package app.location

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The activities that registered themselves, newest last; held weakly.
 */
object ActivityStack {
    private val stack = ArrayList<WeakReference<Activity>>()

    @Synchronized
    fun register(activity: Activity) {
        stack.add(WeakReference(activity))
    }

    @Synchronized
    fun unregister(activity: Activity) {
        // Also drops entries whose activity was already collected.
        stack.removeAll { it.get() == null || it.get() === activity }
    }

    @Synchronized
    fun topActivity(): Activity? = stack.lastOrNull { it.get() != null }?.get()
}
