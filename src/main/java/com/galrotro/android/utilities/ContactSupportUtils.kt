/*
 * Builds the intents and text used to contact support: an email compose intent, a dialer intent
 * for a phone number, and a block of device and app details for an email body.
 */
package com.galrotro.android.utilities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.galrotro.api.model.EmailAddress
import com.galrotro.api.model.PhoneNumber
import com.galrotro.api.model.toTelUri

object ContactSupportUtils {
    fun emailIntent(address: EmailAddress, subject: String?, body: String?): Intent {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.type = "*/*"
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address.rawValue))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, body)
        return emailIntent
    }

    fun phoneIntent(phoneNumber: PhoneNumber): Intent {
        return Intent(Intent.ACTION_DIAL, phoneNumber.toTelUri())
    }

    fun getApplicationInfoEmailSuffix(context: Context, advertisingId: String): String {
        // trimIndent strips the shared leading whitespace; the locale line comes from
        // getLocalesString, which prints the whole LocaleList on API 24 and later.
        return """
                Brand: ${Build.BRAND}
                Model: ${Build.MODEL}
                Device: ${Build.DEVICE}
                Version: ${AppVersionUtil.getVersionName(context)}
                ${getLocalesString(context)}
                Device ID: $advertisingId
                App: ${context.applicationInfo.packageName}
        """.trimIndent()
    }

    @Suppress("DEPRECATION")
    private fun getLocalesString(context: Context): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return "Locales: ${context.resources.configuration.locales}"
        } else {
            return "Locale: ${context.resources.configuration.locale}"
        }
    }
}
