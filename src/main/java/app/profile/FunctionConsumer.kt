/*
 * Adapts a Kotlin function into an RxJava Consumer that forwards each value.
 */
package app.profile

import io.reactivex.functions.Consumer

class FunctionConsumer(private val function: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function.invoke(t)
    }
}
