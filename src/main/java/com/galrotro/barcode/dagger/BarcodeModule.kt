/*
 * Provides Dagger singletons for barcode output: a renderer sized from the rect bound under the
 * BarcodeSizeRect name, and an image loader that wraps that same renderer.
 */
package com.galrotro.barcode.dagger

import android.graphics.Rect
import com.galrotro.android.contract.CrashReporter
import com.galrotro.barcode.BarcodeImageLoader
import com.galrotro.barcode.BarcodeRenderer
import com.galrotro.barcode.RequestSegmenter
import com.galrotro.barcode.SgBarcodeRenderer
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
abstract class BarcodeModule {

    companion object {
        const val BARCODE_SIZE_RECT = "BarcodeSizeRect"

        @Provides
        @Singleton
        @JvmName("provideBarcodeRenderer\$barcode_release")
        internal fun provideBarcodeRenderer(
            @Named(BARCODE_SIZE_RECT) rect: Rect,
            crashReporter: CrashReporter
        ): BarcodeRenderer {
            // Only the rect's width and height reach the renderer; its offset is dropped.
            return SgBarcodeRenderer(rect.width(), rect.height(), crashReporter)
        }

        @Provides
        @Singleton
        @JvmName("provideBarcodeRequestHandler\$barcode_release")
        internal fun provideBarcodeRequestHandler(
            barcodeRenderer: BarcodeRenderer
        ): BarcodeImageLoader {
            // RequestSegmenter is handed over as an object value, not built per call.
            return BarcodeImageLoader(barcodeRenderer, RequestSegmenter)
        }
    }
}
