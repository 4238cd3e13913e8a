/*
 * Wraps a no-argument callback and forwards each call to it by delegation.
 */
package com.galrotro.android.rx.modular2.base

private data class AndFinallyFunction(
    val function: () -> Unit,
) : () -> Unit by function
