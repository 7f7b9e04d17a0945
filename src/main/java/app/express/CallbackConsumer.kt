package app.express

import oc.f_2

/**
 * Adapts a Kotlin function to f_2 by forwarding each accepted value, null included.
 */
class CallbackConsumer(private val function: (Any?) -> Unit) : f_2 {

    override fun accept(data: Any?) {
        function(data)
    }
}
