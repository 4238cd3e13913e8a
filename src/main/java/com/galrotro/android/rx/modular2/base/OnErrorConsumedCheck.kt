/*
 * Holds one throwable and, when applied to a module, returns that module's onError result for it.
 */
package com.galrotro.android.rx.modular2.base

internal class OnErrorConsumedCheck(
  val throwable: Throwable
) : (SubscriberModule<in Any?>) -> Boolean {
  override fun invoke(it: SubscriberModule<in Any?>): Boolean {
    return it.onError(throwable)
  }
}
