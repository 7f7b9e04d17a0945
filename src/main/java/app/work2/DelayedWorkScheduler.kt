/*
 * Keeps one delayed runnable per token. schedule stores it under a lock and queues it after the
 * delay, and cancel removes and withdraws it. When the runnable fires, it calls launcher.c with
 * the token and 3.
 */
package app.work2

import androidx.work.impl.a0_2
import androidx.work.impl.n0_2
import app.work.RunnableScheduler
import java.util.concurrent.TimeUnit

/**
 * The default delay of 90 minutes is 5,400,000 ms.
 */
class DelayedWorkScheduler @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: n0_2,
    private val delayMillis: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val lock = Object()
    private val pending = mutableMapOf<a0_2, Runnable>()

    fun schedule(token: a0_2) {
        // Once the delay has passed, the token goes back to the launcher with reason 3
        val runnable = Runnable { launcher.c(token, 3) }
        synchronized(lock) { pending[token] = runnable }
        runnableScheduler.scheduleWithDelay(delayMillis, runnable)
    }

    fun cancel(token: a0_2) {
        val callback = synchronized(lock) { pending.remove(token) }
        // An unknown or already cancelled token does nothing.
        if (callback != null) runnableScheduler.cancel(callback)
    }
}
