package app.express

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin function to Consumer by forwarding each accepted value, null included.
 */
class CallbackConsumer(private val function: (Any?) -> Unit) : Consumer<Any?> {

    override fun accept(data: Any?) {
        function(data)
    }
}
