/*
 * Maps each day-of-event cache and stored file onto paths under filesDir/GalroTroSdk, and turns
 * files into content URIs through FileProvider. Each directory getter creates its folder, along
 * with any missing parents, on every call. Each file getter goes through its directory getter, so
 * asking for a file path also creates its folder. openMyTicketsInput creates nothing, so it may
 * read from a folder that does not exist yet.
 */
package com.galrotro.android.sdk.dagger.modules

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.pdf.PdfRequestData

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream

internal class SdkDayOfEventFileManager(context: Context) : DayOfEventRepositoryFileManager {

    /**
     * Stored as the application context, so filesDir and packageName come from the app whatever
     * context was passed in.
     */
    val context: Context = context.applicationContext

    /**
     * The folder itself is never created here; the cache subfolders and the tickets output call mkdirs.
     */
    fun getScopedFilesDir(): File = File(context.filesDir, SDK_SCOPED_FOLDER)

    /**
     * FileInputStream throws FileNotFoundException when the tickets file or the scoped folder does
     * not exist yet, for example before openMyTicketsOutput has written it.
     */
    override fun openMyTicketsInput(): FileInputStream {
        return FileInputStream(File(getScopedFilesDir(), DayOfEventRepositoryFileManager.DAY_OF_EVENT_MY_TICKETS_FILE_NAME))
    }

    @Throws(FileNotFoundException::class)
    override fun openMyTicketsOutput(): FileOutputStream {
        // Creates the scoped folder first, because it may not exist yet on this path.
        return FileOutputStream(File(getScopedFilesDir().apply { mkdirs() }, DayOfEventRepositoryFileManager.DAY_OF_EVENT_MY_TICKETS_FILE_NAME))
    }

    override fun getEventTicketsCacheDir(): File {
        // The result of mkdirs is ignored, so this path is returned even when the folder could not
        // be created.
        return File(getScopedFilesDir(), DayOfEventRepositoryFileManager.EVENT_TICKETS_CACHE).apply { mkdirs() }
    }

    /**
     * For eventId "42" the path is GalroTroSdk/<EVENT_TICKETS_CACHE>/42 followed by JSON_EXT.
     */
    override fun getEventTicketsCacheFile(eventId: String): File {
        return File(getEventTicketsCacheDir(), eventId + DayOfEventRepositoryFileManager.JSON_EXT)
    }

    override fun getMembershipCardsCacheDir(): File {
        return File(getScopedFilesDir(), DayOfEventRepositoryFileManager.MEMBERSHIP_CARDS_CACHE).apply { mkdirs() }
    }

    override fun getMembershipCardsCacheFile(cardId: String): File {
        return File(getMembershipCardsCacheDir(), cardId + DayOfEventRepositoryFileManager.JSON_EXT)
    }

    override fun getWidgetsCacheDir(): File {
        return File(getScopedFilesDir(), DayOfEventRepositoryFileManager.WIDGETS_CACHE).apply { mkdirs() }
    }

    override fun getWidgetsCacheFile(eventId: String): File {
        return File(getWidgetsCacheDir(), eventId + DayOfEventRepositoryFileManager.JSON_EXT)
    }

    override fun getPdfCacheDir(): File {
        return File(getScopedFilesDir(), DayOfEventRepositoryFileManager.PDF_DISK_CACHE).apply { mkdirs() }
    }

    /**
     * Names the file by the decimal hash code of data.id, which can be negative, so names look
     * like "-123" or "123" followed by PDF_EXT. Ids with equal hash codes share one file.
     */
    override fun getPdfCacheFile(data: PdfRequestData): File {
        return File(getPdfCacheDir(), data.id.hashCode().toString() + DayOfEventRepositoryFileManager.PDF_EXT)
    }

    override fun getFileProviderUri(file: File): Uri {
        // The authority is the package name plus this suffix, for example
        // "com.example.app.galrotro.fileprovider", and it must match a provider declared in the
        // manifest.
        return FileProvider.getUriForFile(
            context,
            context.packageName + SDK_FILE_PROVIDER_AUTHORITY_SUFFIX,
            file
        )
    }

    override fun getRootImagesDir(): File {
        return File(getScopedFilesDir(), DayOfEventRepositoryFileManager.SCREENSHOTS_CACHE).apply { mkdirs() }
    }

    override fun getImagesSubDir(dirKey: String): File =
        File(getRootImagesDir(), dirKey).apply { mkdirs() }

    companion object {
        private const val SDK_SCOPED_FOLDER: String = "GalroTroSdk"
        private const val SDK_FILE_PROVIDER_AUTHORITY_SUFFIX: String = ".galrotro.fileprovider"
    }
}
