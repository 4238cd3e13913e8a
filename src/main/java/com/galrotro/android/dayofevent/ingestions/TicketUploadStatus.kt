package com.galrotro.android.dayofevent.ingestions

/**
 * Where one ticket upload stands; [TicketIngestionUploadMeta] reads its flags from it.
 */
internal enum class TicketUploadStatus {
    PENDING,
    IN_FLIGHT,
    COMPLETED,
    /**
     * Declaration order sets the ordinals, so reordering changes ordinal() results.
     */
    ERROR
}
