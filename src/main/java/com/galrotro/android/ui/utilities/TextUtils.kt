/*
 * Reads and writes a Paint's letter spacing only on Lollipop or newer; older versions read 0 and
 * ignore writes.
 */
package com.galrotro.android.ui.utilities

import android.graphics.Paint
import android.os.Build

var Paint.letterSpacingCompat: Float
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        letterSpacing
    } else 0f
    set(value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            letterSpacing = value
        }
    }
