/*
 * Adapts a Kotlin function to an RxJava Consumer by forwarding each value.
 */
package appraise

import io.reactivex.functions.Consumer

class FunctionConsumer(private val function: (Any?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any?) {
        function(t)
    }

}
