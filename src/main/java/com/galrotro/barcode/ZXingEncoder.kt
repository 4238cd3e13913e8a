/*
 * Converts a ZXing BitMatrix to a Bitmap with the journeyapps BarcodeEncoder, creating a new one
 * per call.
 */
package com.galrotro.barcode

import android.graphics.Bitmap
import com.google.zxing.common.BitMatrix
import com.journeyapps.barcodescanner.BarcodeEncoder

class ZXingEncoder : Encoder {
    override fun createBitmap(matrix: BitMatrix): Bitmap =
        BarcodeEncoder().createBitmap(matrix)
}
