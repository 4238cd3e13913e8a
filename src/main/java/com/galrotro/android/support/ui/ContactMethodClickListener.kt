package com.galrotro.android.support.ui

/**
 * A click listener that does nothing
 */
object ContactMethodClickListener : () -> Unit {
    /**
     * Returns Unit and ignores every click.
     */
    override fun invoke() = Unit
}
