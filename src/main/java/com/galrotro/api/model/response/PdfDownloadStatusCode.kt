package com.galrotro.api.model.response

/**
 * State of a PDF download, after the download manager's statuses.
 */
enum class PdfDownloadStatusCode {
    PENDING,
    RUNNING,
    PAUSED,
    SUCCESSFUL,
    FAILED,
}
