/*
 * Stateless predicate that calls a module's onComplete and returns its Boolean.
 */
package com.galrotro.android.rx.modular2.base

internal object OnCompleteModuleCheck : (SubscriberModule<in Any?>) -> Boolean {
  override fun invoke(it: SubscriberModule<in Any?>): Boolean {
    return it.onComplete()
  }
}
