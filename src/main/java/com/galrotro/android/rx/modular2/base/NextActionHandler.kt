/*
 * Calls the outer action's onNext with each item, then always returns false.
 */
package com.galrotro.android.rx.modular2.base

internal class NextActionHandler(val outer: NextActionModuleAction) : (Any?) -> Boolean {
  override fun invoke(o: Any?): Boolean {
    outer.onNext(o)
    return false
  }
}
