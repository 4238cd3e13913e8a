package com.galrotro.android.auth

import javax.inject.Qualifier

/**
 * Qualifies the per-process session UUID sent with every API call.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SessionId
