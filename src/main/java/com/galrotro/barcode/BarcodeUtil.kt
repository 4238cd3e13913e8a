/*
 * Computes square and rectangular barcode sizes in pixels from dimension resources, taking the
 * larger of a millimetre-based and a dp-based value.
 */
package com.galrotro.barcode

import android.content.Context
import android.graphics.Rect
import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.nextUp

object BarcodeUtil {
    @JvmStatic
    fun getRecommendedBarcodeRect(context: Context): Rect {
        // nextUp nudges the float before toInt truncates, so 150.7 px becomes 150.
        val size = max(
            context.getResources().getDimension(R.dimen.sg_qr_code_height_mm),
            context.getResources().getDimension(R.dimen.sg_qr_code_height_dp)
        ).nextUp().toInt()

        return Rect(0, 0, size, size)
    }

    fun getPdf417MaxHeight(context: Context): Int {
        return max(
            context.getResources().getDimension(R.dimen.sg_barcode_rectangle_height_mm),
            context.getResources().getDimension(R.dimen.sg_barcode_rectangle_height_dp)
        ).nextUp().toInt()
    }
}
