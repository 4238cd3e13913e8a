/*
 * Predicate object that accepts every Throwable.
 */
package com.galrotro.android.rx.modular2.base

private object ConsumeAllErrorsPredicate : (Throwable) -> Boolean {
    /**
     * No check is made on the argument, so every input gives true.
     */
    override fun invoke(p1: Throwable): Boolean = true
}
