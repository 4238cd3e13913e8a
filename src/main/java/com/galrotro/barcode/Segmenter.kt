package com.galrotro.barcode

import android.net.Uri

/**
 * Splits a barcode request URI into the parts that name the barcode.
 */
interface Segmenter {
    /**
     * Takes the whole request URI. Which of its parts name the barcode is up to the
     * implementation.
     */
    fun segment(request: Uri): List<String>
}
