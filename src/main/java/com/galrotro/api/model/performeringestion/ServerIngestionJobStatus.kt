/*
 * Lists the ingestion job states. Gson maps each one to the JSON string in its annotation, and
 * DISCONNECTED, which has none, to its own name.
 */
package com.galrotro.api.model.performeringestion

import com.google.gson.annotations.SerializedName

enum class ServerIngestionJobStatus {

    @SerializedName("started")
    PENDING,

    @SerializedName("queued")
    QUEUED,

    @SerializedName("completed")
    COMPLETED,

    @SerializedName("failed")
    FAILED,

    DISCONNECTED
}
