/*
 * Models a PDF download as loading, failed with its error, or done with the file's URI.
 */
package com.galrotro.android.dayofevent.repository.pdf

import android.net.Uri

sealed class PdfDownloadState {

    object Loading : PdfDownloadState()

    data class Error(
        val throwable: Throwable
    ) : PdfDownloadState()

    data class Done(
        val uri: Uri
    ) : PdfDownloadState()
}
