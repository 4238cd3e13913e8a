package com.galrotro.android.utilities

/**
 * Ensures protecting against leaking arrow internals with [@RequiresOptIn]
 */
@RequiresOptIn
annotation class InternalArrowApi
