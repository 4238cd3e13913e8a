package com.belravel.common.android.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

/**
 * Base activity of the app's screens: applies the app's status bar colour.
 */
open class YinzActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero is no resource id and getColor would throw for it, so the theme's colour stays.
        if (STATUS_BAR_COLOR != 0) {
            window.statusBarColor = ContextCompat.getColor(this, STATUS_BAR_COLOR)
        }
    }

    /**
     * Shared by every screen and read in onCreate, so set it before screens open.
     */
    companion object {
        /** Colour resource of the status bar; 0 keeps the theme's. */
        @JvmField
        var STATUS_BAR_COLOR = 0
    }
}
