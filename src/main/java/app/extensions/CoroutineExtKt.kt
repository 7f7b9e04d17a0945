/*
 * Starts coroutines on a scope so that failures do not reach the caller. launchWithHandler
 * attaches a CoroutineExceptionHandler, which by default is one shared handler that discards every
 * uncaught exception. launchCatching instead wraps the body in try-catch and passes any Throwable
 * to an optional callback.
 */
package app.extensions

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 静默异常处理器，忽略协程中未捕获的异常 */
private class SilentExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}

/**
 * Registered under the standard handler key, so launch uses it as the context's exception handler.
 */
private val silentHandler = SilentExceptionHandler(CoroutineExceptionHandler.Key)

/**
 * 在当前协程作用域中启动协程，挂载自定义异常处理器。
 * 默认使用 SilentExceptionHandler 抑制未捕获异常。
 */
fun CoroutineScope.launchWithHandler(
    block: suspend CoroutineScope.() -> Unit,
    handler: CoroutineExceptionHandler = silentHandler,
) {
    launch(handler) { block() }
}

/**
 * 协程快捷启动：自动 try-catch，异常交给 onError 回调，不回传任何结果。
 *
 * @param block 协程体（suspend lambda）
 * @param onError 异常回调，为 null 时静默
 */
fun CoroutineScope.launchCatching(
    block: suspend CoroutineScope.() -> Unit,
    onError: ((Throwable) -> Unit)?
) {
    launch {
        try {
            block()
        } catch (e: Throwable) {
            // Catching Throwable also catches CancellationException, so cancelling a suspended
            // block reports to onError as well.
            onError?.invoke(e)
        }
    }
}
