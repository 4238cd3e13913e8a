/*
 * Wraps an (Int, String) callback and forwards each call to it by delegation.
 */
package com.galrotro.android.rx.modular2.base

private data class AnalyticsErrorFunction(
    val function: (Int, String) -> Unit,
) : (Int, String) -> Unit by function
