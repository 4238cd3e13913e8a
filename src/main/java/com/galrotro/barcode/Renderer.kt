/*
 * Contract for drawing text as a barcode of a ZXing format into a Bitmap, which may throw
 * WriterException.
 */
package com.galrotro.barcode

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException

interface Renderer {
    @Throws(WriterException::class)
    fun createBarcodeBitmap(data: String, format: BarcodeFormat): Bitmap
}
