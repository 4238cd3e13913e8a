package com.galrotro.android.utilities

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

internal fun String.urlEncode(): String {
    return try {
        // The form is URL-encoded, so spaces become "+" and not "%20".
        URLEncoder.encode(this, "UTF-8")
    } catch (e: UnsupportedEncodingException) {
        // never going to happen, UTF-8 is supported on Android
        URLEncoder.encode(this)
    }
}
