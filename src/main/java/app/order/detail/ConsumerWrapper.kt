/*
 * Wraps a lambda as an RxJava Consumer; accept passes every value straight through.
 */
package app.order.detail

import io.reactivex.functions.Consumer

class ConsumerWrapper(private val function: (value: Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function.invoke(t)
    }
}
