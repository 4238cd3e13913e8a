package com.galrotro.android.rx.modular2

/**
 * The first throwable in this one's cause chain, itself included, that matches the predicate.
 */
fun Throwable.find(predicate: (Throwable) -> Boolean): Throwable? {
  var current: Throwable? = this
  while (current != null) {
    if (predicate(current)) return current
    // A throwable that names itself as its cause ends the walk instead of looping.
    current = current.cause.takeIf { it !== current }
  }
  return null
}
