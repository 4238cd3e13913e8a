/*
 * Forwards the held value to a module's onNext and returns its Boolean.
 */
package com.galrotro.android.rx.modular2.base

internal class OnNextInvoker(private val t: Any?) : (SubscriberModule<in Any?>) -> Boolean {
    override fun invoke(it: SubscriberModule<in Any?>): Boolean = it.onNext(t)
}
