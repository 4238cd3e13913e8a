package com.galrotro.android.work

import androidx.work.OneTimeWorkRequest

/**
 * Wrapper for a one-time work request that is enqueued without a unique name.
 */
data class OneTime(override val request: OneTimeWorkRequest) : GalroTroWorkRequest()
