/*
 * Gives the first preferred locale, reading the locale list on API 24 (N) and later and the
 * deprecated single locale on earlier versions.
 */
package com.galrotro.android.utilities

import android.content.res.Configuration
import android.os.Build
import java.util.Locale

val Configuration.preferredLocale: Locale
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        locales[0]
    } else {
        @Suppress("DEPRECATION")
        locale
    }
