/*
 * Runs PDF downloads through one long-lived Rx pipeline. downloadPdf pushes a request onto a
 * relay, and the pipeline built in init serves it from PdfDiskCache or fetches it through PdfApi
 * and caches it. The outcome goes out as PdfDownloadState on a second relay, which
 * pdfDownloadUpdates exposes. PublishRelay keeps no history, so callers must subscribe to updates
 * before requesting a download. Purging compares the event ids stored on disk with a new set.
 */
package com.galrotro.android.dayofevent.repository.pdf

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class PdfRepositoryImpl(
    private val pdfApi: PdfApi,
    private val pdfDiskCache: PdfDiskCache,
) : PdfRepository {

    /**
     * Carries each request into the pipeline that init subscribes at construction.
     */
    private val triggerRelay: PublishRelay<PdfRequestData> = PublishRelay.create()

    private val updateRelay: PublishRelay<PdfDownloadState> = PublishRelay.create()

    init {
        // Each request emits Loading, then either Done(uri) or Error on updateRelay.
        triggerRelay
            .observeOn(Schedulers.io())
            .doOnNext { updateRelay.accept(PdfDownloadState.Loading) }
            .flatMapMaybe { request ->

                // If not available on disk, request the PDF from the network.

                val fetch = Single
                    .fromCallable { pdfApi.downloadPdf(request.url).execute() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap { response ->
                        if (response.isSuccessful && response.body() != null) {
                            // The response is passed on so that cachePdf can store the body and
                            // emit the uri that becomes Done.
                            Single.just(response)
                        } else {
                            // A failed status or a null body becomes an error, which doOnError
                            // below publishes as Error.
                            Single.error(IllegalStateException("Unsuccessful PDF fetch"))
                        }
                    }
                    .flatMap { httpResponse ->
                        pdfDiskCache.cachePdf(request, httpResponse)
                    }

                // Errors are reported and swallowed so the trigger stream keeps running.
                pdfDiskCache.retrievePdf(request)
                    .switchIfEmpty(fetch.toMaybe())
                    .doOnError {
                        updateRelay.accept(PdfDownloadState.Error(it))
                    }
                    .onErrorResumeNext(Maybe.empty())
            }.subscribe(
                { uri -> updateRelay.accept(PdfDownloadState.Done(uri))},
                { error -> updateRelay.accept(PdfDownloadState.Error(error)) }
            )
    }

    override fun downloadPdf(ticketGroupId: String, url: String) {
        // Repeated ids still count as new requests, and flatMapMaybe runs them concurrently, so
        // states for several downloads can interleave.
        triggerRelay.accept(PdfRequestData(ticketGroupId, url))
    }

    override fun pdfDownloadUpdates(): Observable<PdfDownloadState> {
        // Subscribers see only the states emitted after they subscribe.
        return updateRelay
    }

    override fun purgeCachedEventsIfNecessary(newEvents: Set<String>): Observable<Boolean> {
        // take(1) uses only the first on-disk id set, and each deleteAll result is emitted as a
        // Boolean.
        return pdfDiskCache.eventIdsOnDisk()
            .toObservable()
            .take(1)
            .determineEventsToPurge(newEvents)
            .flatMapSingle { pdfIds ->
                pdfDiskCache.deleteAll(pdfIds)
            }
    }
}
