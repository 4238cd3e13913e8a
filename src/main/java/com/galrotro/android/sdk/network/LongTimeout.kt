package com.galrotro.android.sdk.network

import javax.inject.Qualifier

/**
 * Qualifies the API client built with the long (60 s) timeout.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LongTimeout
