/*
 * Stores downloaded PDFs as files in a directory from the file manager and returns them as URIs
 * from the same manager. Writing and directory scans run on the io scheduler. eventIdsOnDisk and
 * deleteAll both take a file's event id from its name.
 */
package com.galrotro.android.dayofevent.repository.pdf

import android.net.Uri
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import retrofit2.Response

internal class PdfDiskCacheImpl(
    private val fileManager: DayOfEventRepositoryFileManager
) : PdfDiskCache {
    override fun cachePdf(
        requestData: PdfRequestData,
        response: Response<ResponseBody>
    ): Single<Uri> {
        return Single.fromCallable {
            val pdfFile = fileManager.getPdfCacheFile(requestData)

            // use closes the buffered sink even if writing fails, flushing what was written.
            // A partly written file is deleted so it is not served from the cache later.
            try {
                pdfFile.sink().buffer().use { sink ->
                    sink.writeAll(response.body()!!.source())
                }
            } catch (e: Throwable) {
                pdfFile.delete()
                throw e
            }
            fileManager.getFileProviderUri(pdfFile)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * The existence check runs when this method is called, not on subscription. A missing file
     * gives an empty Maybe, and a failure building the URI also completes empty instead of
     * erroring.
     */
    override fun retrievePdf(requestData: PdfRequestData): Maybe<Uri> {
        val file = fileManager.getPdfCacheFile(requestData)
        return if (file.exists()) {
            Maybe.fromCallable { fileManager.getFileProviderUri(file) }.onErrorComplete()
        } else {
            Maybe.empty()
        }
    }

    override fun eventIdsOnDisk(): Single<Set<String>> {
        return Single.fromCallable {
            allFiles()
                .map { it.toEventId() }
                .toSet()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * delayErrors lets every file be processed before any error is passed on, and at most five
     * files are handled at once.
     */
    override fun deleteAll(eventIds: Set<String>): Single<Boolean> {
        // Map the all of the files in the pdf cache directory
        // into booleans where true -> the file was deleted
        return Observable.defer { Observable.fromArray(*allFiles()) }
            .flatMap(
                { file ->
                    Observable.fromCallable<Boolean> {
                        val eventId = file.toEventId()
                        // A kept file maps to false, so the result is false if any file remains.
                        // An empty directory gives an empty list, for which all returns true.
                        if (eventIds.contains(eventId)) {
                            file.delete()
                            return@fromCallable true
                        }
                        return@fromCallable false
                    }
                },
                /*delayErrors*/ true,
                /*maxConcurrency*/ 5
            )
            .toList()
            .map { booleans -> booleans.all { it } }
            .subscribeOn(Schedulers.io())
    }

    /**
     * A name like "abc_1.pdf" yields "abc", and a name with no underscore yields the whole name.
     */
    private fun File.toEventId(): String = name.substringBefore("_")

    /**
     * listFiles returns null when the directory is missing or unreadable, and that case counts as
     * an empty cache.
     */
    private fun allFiles(): Array<File> = fileManager.getPdfCacheDir().listFiles() ?: emptyArray()
}
