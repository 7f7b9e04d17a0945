package app.blocking

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/** Runs a new coroutine and **blocks** the current thread until its completion, waiting again when interrupted. */
public fun <T> runBlockingInterruptible(block: suspend CoroutineScope.() -> T): T {
    // Clears a stale interrupt so the first wait below does not fail at once.
    Thread.interrupted() // clear interrupted status for our thread, we do not want to keep it around
    return runBlocking {
        // dispatcher is bound to the blocked thread
        val dispatcher = coroutineContext[ContinuationInterceptor]!!
        val deferred = CompletableDeferred<T>()
        // Not a child of this runBlocking, so an interrupted wait cannot cancel block.
        // UNDISPATCHED starts it on this thread right away.
        GlobalScope.launch(dispatcher, start = CoroutineStart.UNDISPATCHED) {
            deferred.completeWith(runCatching { block() })
        }
        while (!deferred.isCompleted) {
            try {
                // An interrupt makes this nested wait throw. The loop then waits again on the same
                // thread-bound dispatcher.
                return@runBlocking runBlocking(dispatcher, block = {deferred.await()})
            } catch (e: InterruptedException) {
                // Ignore the interruption and wait again
            }
        }
        // Rethrows block's failure, because completeWith stored it.
        return@runBlocking deferred.getCompleted()
    }
}
