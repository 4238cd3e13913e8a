package com.galrotro.domain.common.model.transfers

import com.google.gson.annotations.SerializedName

/**
 * The state of a transfer. [serializedName] is the same string as the JSON value and is what the
 * "status" query of GET transfers sends.
 */
enum class TransferType(val serializedName: String) {
    /**
     * The JSON value and serializedName are one string. Change both together, or the status query
     * and parsing disagree.
     */
    @SerializedName("pending") PENDING("pending"),
    @SerializedName("accepted") ACCEPTED("accepted"),
    @SerializedName("declined") DECLINED("declined"),
    @SerializedName("canceled") CANCELED("canceled"),
}
