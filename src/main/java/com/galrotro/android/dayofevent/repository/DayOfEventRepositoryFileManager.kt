/*
 * Declares where the day-of-event repository keeps its files: a cache file and directory for each
 * kind of cached data (event tickets, widgets, membership cards, PDFs), the image directories, a
 * content URI for a given file, and input and output streams for the single my-tickets file.
 */
package com.galrotro.android.dayofevent.repository

import android.net.Uri
import com.galrotro.android.dayofevent.repository.pdf.PdfRequestData
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream

interface DayOfEventRepositoryFileManager {
    fun getFileProviderUri(file: File): Uri
    fun getImagesSubDir(dirKey: String): File

    fun getEventTicketsCacheFile(eventId: String): File
    fun getEventTicketsCacheDir(): File

    fun getWidgetsCacheFile(eventId: String): File
    fun getWidgetsCacheDir(): File

    fun getMembershipCardsCacheFile(cardId: String): File
    fun getMembershipCardsCacheDir(): File

    fun getPdfCacheFile(data: PdfRequestData): File
    fun getPdfCacheDir(): File

    fun getRootImagesDir(): File

    fun openMyTicketsInput(): FileInputStream

    /**
     * Only the output opener declares FileNotFoundException, so Java callers must catch or declare
     * it.
     */
    @Throws(FileNotFoundException::class)
    fun openMyTicketsOutput(): FileOutputStream

    companion object {
        const val DAY_OF_EVENT_MY_TICKETS_FILE_NAME = "DayOfEventOffline.json"

        const val EVENT_TICKETS_CACHE = "event_tickets_cache"
        const val WIDGETS_CACHE = "widgets_cache"
        const val MEMBERSHIP_CARDS_CACHE = "membership_cards_cache"
        const val PDF_DISK_CACHE = "pdf_disk_cache"
        const val SCREENSHOTS_CACHE = "screenshots_cache"

        const val JSON_EXT = ".json"
        const val PDF_EXT = ".pdf"
    }
}
