package com.galrotro.domain.common.model.tickets

import com.google.gson.annotations.SerializedName

/**
 * The symbology of a ticket's barcode; SECURE_ENTRY barcodes are rendered by the secure entry
 * feature rather than drawn from the value.
 */
enum class BarcodeType {
    /**
     * JSON names differ from constant names. Parcels carry the constant name instead.
     */
    @SerializedName("secure_entry") SECURE_ENTRY,
    @SerializedName("qrcode") QRCODE,
    @SerializedName("pdf417") PDF417,
}
