/*
 * Builds a mailto URI by prefixing the raw email string unchanged.
 */
@file:JvmName("EmailAddressKt")

package com.galrotro.api.model

import android.net.Uri

fun EmailAddress.toMailtoUri(): Uri {
    return Uri.parse("mailto:$rawValue")
}
