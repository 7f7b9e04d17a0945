package device.search

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin function to an RxJava Consumer.
 */
class FunctionConsumer(private val function: (Any?) -> Unit): Consumer<Any> {
    /**
     * Forwards each item unchanged to the wrapped function.
     */
    override fun accept(o: Any) {
        function.invoke(o)
    }
}
