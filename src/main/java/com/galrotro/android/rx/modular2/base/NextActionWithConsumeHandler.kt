/*
 * Forwards each item to outer.onNext, then returns the outer consumeNext flag unchanged.
 */
package com.galrotro.android.rx.modular2.base

internal class NextActionWithConsumeHandler(val outer: NextActionWithConsumeAction) : (Any?) -> Boolean {
  override fun invoke(o: Any?): Boolean {
    outer.onNext(o)
    return outer.consumeNext
  }
}
