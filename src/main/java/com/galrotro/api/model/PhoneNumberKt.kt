@file:JvmName("PhoneNumberKt")

package com.galrotro.api.model

import android.net.Uri

/**
 * For example "+1 (555) 010-2000" becomes "tel:+15550102000"; an empty result gives a bare "tel:".
 */
fun PhoneNumber.toTelUri(): Uri {
    // Keep only digits and '+' characters; all other characters are discarded.
    return Uri.parse("tel:" + rawValue.filterTo(StringBuilder()) { it.isDigit() || it == '+' }.toString())
}
