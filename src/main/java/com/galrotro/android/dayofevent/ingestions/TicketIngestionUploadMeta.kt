/*
 * Describes the state of one ticket file upload: its local filename, a progress fraction, a status
 * and either a TicketIngestion result or an error. The companion factories build each state with
 * matching fields, and the is* properties test the status so callers need not compare enum values.
 * Progress starts at 0f for a pending upload and is 1f once the upload has completed or failed.
 */
package com.galrotro.android.dayofevent.ingestions

import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion

internal data class TicketIngestionUploadMeta(
    val localFilename: String,
    val uploadProgress: Float,
    val status: TicketUploadStatus?,
    val result: TicketIngestion?,
    val error: Throwable?
) {
    /**
     * All four checks return false when status is null, which the constructor allows even though
     * no factory here produces it.
     */
    val isSuccessful: Boolean
        get() = status == TicketUploadStatus.COMPLETED

    val isError: Boolean
        get() = status == TicketUploadStatus.ERROR

    val isPending: Boolean
        get() = status == TicketUploadStatus.PENDING

    val isInFlight: Boolean
        get() = status == TicketUploadStatus.IN_FLIGHT

    companion object {
        @JvmStatic
        fun pending(localFilename: String): TicketIngestionUploadMeta {
            return TicketIngestionUploadMeta(
                localFilename = localFilename,
                uploadProgress = 0f,
                status = TicketUploadStatus.PENDING,
                result = null,
                error = null
            )
        }

        /**
         * completion is stored as given, with no range check; for example, 0.5f would mean half
         * uploaded.
         */
        @JvmStatic
        fun inFlight(localFilename: String, completion: Float): TicketIngestionUploadMeta {
            return TicketIngestionUploadMeta(
                localFilename = localFilename,
                uploadProgress = completion,
                status = TicketUploadStatus.IN_FLIGHT,
                result = null,
                error = null
            )
        }

        /**
         * Completed and error states both report uploadProgress 1f, so progress alone cannot tell
         * success from failure; check status instead.
         */
        @JvmStatic
        fun completed(localFilename: String, result: TicketIngestion): TicketIngestionUploadMeta {
            return TicketIngestionUploadMeta(
                localFilename = localFilename,
                uploadProgress = 1f,
                status = TicketUploadStatus.COMPLETED,
                result = result,
                error = null
            )
        }

        @JvmStatic
        fun error(localFilename: String, error: Throwable): TicketIngestionUploadMeta {
            return TicketIngestionUploadMeta(
                localFilename = localFilename,
                uploadProgress = 1f,
                status = TicketUploadStatus.ERROR,
                result = null,
                error = error
            )
        }
    }
}
