/*
 * Wraps a no-argument function in a named class; invoke just calls it.
 */
package com.galrotro.android.rx.modular2.base

class OnEndReference(private val function: () -> Unit) : () -> Unit {
    override fun invoke() = function()
}
