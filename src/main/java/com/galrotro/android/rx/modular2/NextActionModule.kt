package com.galrotro.android.rx.modular2

import com.galrotro.android.rx.modular2.base.SubscriberModule

/**
 * Hands every item to the action, which returns whether it consumed it.
 */
class NextActionModule(private val action: (Any?) -> Boolean) : SubscriberModule<Any?> {
  override fun onNext(t: Any?): Boolean = action(t)

  /**
   * Only items reach the action; errors and completion are never consumed here.
   */
  override fun onError(e: Throwable) = false

  override fun onComplete() = false
}
