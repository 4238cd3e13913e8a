/*
 * Immutable snapshot of one PDF download: id, title, description, status code with reason, and an
 * optional result Uri.
 */
package com.galrotro.api.model.response

import android.net.Uri

data class PdfDownloadStatus(
    @JvmField val downloadId: Long,
    @JvmField val downloadTitle: String,
    @JvmField val downloadDescription: String,
    @JvmField val statusCode: PdfDownloadStatusCode,
    @JvmField val statusReason: String,
    @JvmField val downloadResult: Uri?,
)
