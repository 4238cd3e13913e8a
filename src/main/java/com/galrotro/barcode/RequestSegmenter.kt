/*
 * Splits a barcode URI into its decoded path segments, ignoring scheme and authority.
 */
package com.galrotro.barcode

import android.net.Uri

object RequestSegmenter : Segmenter {
    override fun segment(request: Uri): List<String> {
        return request.pathSegments
    }
}
