package com.galrotro.android.rx.modular2

import com.galrotro.android.rx.modular2.base.SubscriberModule

/**
 * Runs the action on completion, which returns whether it consumed the completion.
 */
class CompletedActionModule(private val action: () -> Boolean) : SubscriberModule<Any?> {
  /**
   * Items and errors are never consumed, so later modules still see them.
   */
  override fun onNext(t: Any?) = false

  override fun onError(e: Throwable) = false

  override fun onComplete(): Boolean = action()
}
