/*
 * Decides whether a ticket shows layered images. It requires the LAYERED_IMAGE layout, a non-empty
 * layer list, a device year class of at least 2015, and a max heap larger than the estimated
 * bitmap memory of all the layers.
 */
@file:JvmName("CustomTicketUtilsKt")

package com.galrotro.android.dayofevent.ui.view

import android.content.Context
import com.facebook.device.yearclass.YearClass
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.api.model.core.LayeredImage
import com.galrotro.android.utilities.isNotNullOrEmpty

private const val MIN_YEAR_DEVICE_SUPPORTING_LAYERED_IMAGES = 2015

// Rough per-layer bitmap memory estimate
private const val APPROX_LAYER_IMAGE_BITMAP_SIZE_KB = 3200

fun EventTicketContent.shouldDisplayLayeredImages(context: Context): Boolean {
    return displayInfo?.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE &&
        shouldDisplayLayeredImages(context, displayInfo?.images?.layers)
}

fun shouldDisplayLayeredImages(context: Context, layers: List<LayeredImage>?): Boolean {
    return layers.isNotNullOrEmpty() &&
        YearClass.get(context) >= MIN_YEAR_DEVICE_SUPPORTING_LAYERED_IMAGES &&
        layers!!.isMemoryFreeForLayeredImages()
}

private fun List<LayeredImage>.isMemoryFreeForLayeredImages(): Boolean {
    if (size < 1) return false

    // maxMemory is in bytes and is converted to KB, so three layers estimate 9600 KB, and a 256 MB
    // heap (262144 KB) passes the strict greater-than test.
    val max = (Runtime.getRuntime().maxMemory() / 1024).toInt()
    val estimatedLayerSize = size * APPROX_LAYER_IMAGE_BITMAP_SIZE_KB

    return max > estimatedLayerSize
}
