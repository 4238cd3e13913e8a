/*
 * Converts between the API's SupportSource and the app's SupportOrigin values.
 */
@file:JvmName("SupportOriginKt")

package com.galrotro.android.support.platform

import com.galrotro.android.support.api.model.SupportSource

fun SupportSource.toSupportOrigin(): SupportOrigin = when (this) {
    SupportSource.SETTINGS -> SupportOrigin.SETTINGS
}

fun SupportOrigin.toSupportSource(): SupportSource = when (this) {
    SupportOrigin.SETTINGS -> SupportSource.SETTINGS
    SupportOrigin.EVENT_TICKETS -> {
        // EVENT_TICKETS has no API counterpart, so converting it throws IllegalStateException at
        // runtime.
        error("There is no corresponding API for SupportOrigin.EVENT_TICKETS to SupportSource")
    }
}
