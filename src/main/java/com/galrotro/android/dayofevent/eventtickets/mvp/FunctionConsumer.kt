/*
 * Adapts a Kotlin lambda to an RxJava Consumer, discarding its return value.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val function: (Any?) -> Any) : Consumer<Any?> {

    override fun accept(any: Any?) {
        function.invoke(any)
    }
}
