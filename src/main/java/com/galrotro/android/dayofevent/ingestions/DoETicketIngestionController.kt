/*
 * Uploads one local file, emitting TicketIngestionUploadMeta progress values through an RxJava
 * Observable.
 */
package com.galrotro.android.dayofevent.ingestions

import java.io.File

import rx.Observable

internal interface DoETicketIngestionController {

    fun upload(localFile: File, localFilename: String): Observable<TicketIngestionUploadMeta>
}
