package com.galrotro.barcode

import android.graphics.Bitmap
import com.google.zxing.common.BitMatrix

/**
 * Draws an encoded barcode matrix as a bitmap.
 */
interface Encoder {
    /**
     * Lets BarcodeRenderer change how a matrix is drawn. SgBarcodeRenderer passes ZXingEncoder.
     */
    fun createBitmap(matrix: BitMatrix): Bitmap
}
