/*
 * Adapts a Kotlin lambda to an RxJava Consumer by handing each item to the lambda.
 */
package com.galrotro.android.dayofevent.eventtickets

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T>(private val function: ((T) -> Unit)) : Consumer<T> {
    override fun accept(it: T) {
        function.invoke(it)
    }
}
