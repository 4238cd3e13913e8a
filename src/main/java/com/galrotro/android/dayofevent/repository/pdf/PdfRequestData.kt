/*
 * Identifies one PDF download: the ticket group id and its source url.
 */
package com.galrotro.android.dayofevent.repository.pdf

data class PdfRequestData(
    val id: String,
    val url: String
)
