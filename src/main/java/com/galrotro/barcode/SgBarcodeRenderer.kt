package com.galrotro.barcode

import com.galrotro.android.contract.CrashReporter
import com.google.zxing.MultiFormatWriter

/**
 * The app's barcode renderer: ZXing's writer for every format, drawn by [ZXingEncoder].
 */
class SgBarcodeRenderer(
    width: Int,
    height: Int,
    crashReporter: CrashReporter
) : BarcodeRenderer(width, height, MultiFormatWriter(), ZXingEncoder(), crashReporter)
