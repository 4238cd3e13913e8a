/*
 * Turns a barcode URI into a bitmap: the segmenter splits the path into value and type, the type
 * maps to a ZXing format, and the renderer draws it. generateBarcodeUri builds the matching URI,
 * so both must keep the value-then-type path order.
 */
package com.galrotro.barcode

import android.graphics.Bitmap
import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.domain.common.model.tickets.BarcodeType
import java.io.IOException

public class BarcodeImageLoader(
    private val barcodeRenderer: Renderer,
    private val uriSegmenter: Segmenter
) {

    @Throws(IOException::class)
    fun load(request: Uri): Bitmap {
        val invalidUri = lazy { IOException("Invalid barcode URI") }

        val (value, type) = try {
            val segments = uriSegmenter.segment(request)

            // Exactly a value and a type are needed; a ticket without a barcode yields no path
            // segments and fails here.
            if (segments.size != 2) throw invalidUri.value

            BarcodeValueType(
                value = segments[0],
                type = BarcodeType.valueOf(segments[1])
            )
        } catch (exception: IllegalArgumentException) {
            throw invalidUri.value
        }

        val format = type.toFormat()
            ?: throw IOException("Unable to map barcode type to format")

        return barcodeRenderer.createBarcodeBitmap(value, format)
    }

    private fun BarcodeType.toFormat(): BarcodeFormat? = when (this) {
        BarcodeType.QRCODE -> BarcodeFormat.QR_CODE
        BarcodeType.PDF417 -> BarcodeFormat.PDF_417
        // SECURE_ENTRY has no format, so load throws an IOException for it.
        BarcodeType.SECURE_ENTRY -> null
    }

    companion object {
        private data class BarcodeValueType(
            val value: String,
            val type: BarcodeType
        )
    }
}

public fun EventTicket.generateBarcodeUri(): Uri {
    val uri = Uri.Builder()
        .scheme("barcode")
        .authority(id)

    barcode?.let {
        uri.appendPath(it.value).appendPath(it.type.toString())
    }

    return uri.build()
}
