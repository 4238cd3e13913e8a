/*
 * Encodes text into a barcode bitmap: pixel dimensions and encoder hints are chosen from the
 * format, the injected ZXing Writer produces a BitMatrix, and the Encoder turns it into a Bitmap.
 * Any failure goes to the crash reporter and is rethrown unchanged.
 */
package com.galrotro.barcode

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.WriterException
import com.google.zxing.pdf417.encoder.Dimensions
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.galrotro.android.contract.CrashReporter

open class BarcodeRenderer(
    private val width: Int,
    private val height: Int,
    private val multiformatWriter: Writer,
    private val encoder: Encoder,
    private val crashReporter: CrashReporter
) : Renderer {

    @Throws(WriterException::class)
    override fun createBarcodeBitmap(data: String, format: BarcodeFormat): Bitmap {
        try {
            val (finalWidth, finalHeight) = calculateDimens(format)
            val hints = encodings(format)

            val result = multiformatWriter.encode(data, format, finalWidth, finalHeight, hints)

            return encoder.createBitmap(result)
        } catch (e: Throwable) {
            // Reporting before rethrowing means callers such as BarcodeImageLoader still see the
            // original exception.
            crashReporter.failsafe(e)
            throw e
        }
    }

    // calculate dimens for renderer
    private fun calculateDimens(format: BarcodeFormat): Pair<Int, Int> =
        when (format) {
            BarcodeFormat.QR_CODE -> {
                // QR codes are square, so the smaller side is used; a 300x200 renderer gives
                // 200x200.
                val dimen = width.coerceAtMost(height)
                dimen to dimen
            }
            else -> width to height
        }

    // add additional hints
    private fun encodings(format: BarcodeFormat): Map<EncodeHintType, Any>? {
        // Formats other than QR and PDF417 get null hints, leaving the writer's defaults.
        val hints: List<Pair<EncodeHintType, Any>> = when (format) {
            BarcodeFormat.QR_CODE -> qrEncodingHints
            BarcodeFormat.PDF_417 -> pdf417EncodingHints
            else -> return null
        }

        return mapOf(*hints.toTypedArray())
    }

    companion object {
        /**
         * MARGIN 0 in both lists removes the quiet-zone border around the symbol.
         */
        val qrEncodingHints: List<Pair<EncodeHintType, Any>> = listOf(
            Pair(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M),
            Pair(EncodeHintType.MARGIN, 0)
        )

        val pdf417EncodingHints: List<Pair<EncodeHintType, Any>> = listOf(
            Pair(EncodeHintType.PDF417_DIMENSIONS, Dimensions(3, 3, 2, 30)),
            Pair(EncodeHintType.MARGIN, 0)
        )
    }
}
